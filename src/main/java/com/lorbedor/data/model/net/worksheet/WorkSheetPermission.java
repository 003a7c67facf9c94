/*
 * Maps a per-sheet permission from JSON via Gson: the sheet id, an add flag and three integer
 * levels for read, edit and remove. Parcelable support writes and reads these five fields in one
 * fixed order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetPermission implements Parcelable {

    @SerializedName("sheetId")
    public String sheetId;
    @SerializedName("canAdd")
    public boolean canAdd;
    @SerializedName("readLevel")
    public int readLevel;
    @SerializedName("editLevel")
    public int editLevel;
    @SerializedName("removeLevel")
    public int removeLevel;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sheetId);
        // canAdd is stored as one byte, 1 or 0. The constructor treats any nonzero byte as true.
        dest.writeByte(this.canAdd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.readLevel);
        dest.writeInt(this.editLevel);
        dest.writeInt(this.removeLevel);
    }

    public WorkSheetPermission() {
    }

    /**
     * These reads must follow the exact order of writeToParcel. Swapping two int reads would
     * silently exchange the levels, because the Parcel carries no field names.
     */
    protected WorkSheetPermission(Parcel in) {
        this.sheetId = in.readString();
        this.canAdd = in.readByte() != 0;
        this.readLevel = in.readInt();
        this.editLevel = in.readInt();
        this.removeLevel = in.readInt();
    }

    public static final Creator<WorkSheetPermission> CREATOR = new Creator<WorkSheetPermission>() {
        @Override
        public WorkSheetPermission createFromParcel(Parcel source) {
            return new WorkSheetPermission(source);
        }

        @Override
        public WorkSheetPermission[] newArray(int size) {
            return new WorkSheetPermission[size];
        }
    };
}
