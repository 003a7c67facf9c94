/*
 * Holds read, edit and remove flags, a viewId and an int type, which Gson maps from JSON keys of
 * the same names, and serialises them into an Android Parcel. WorkSheetViewPermissionData holds
 * one of these under its "view" key.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetViewPermission implements Parcelable {
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("canRead")
    public boolean canRead;
    @SerializedName("canEdit")
    public boolean canEdit;
    @SerializedName("canRemove")
    public boolean canRemove;
    @SerializedName("type")
    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewId);
        // Each boolean takes one byte, 1 or 0. The Parcel constructor reads the three bytes back
        // in this same read, edit, remove order and then reads the int, so the two sequences must
        // stay aligned.
        dest.writeByte(this.canRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canRemove ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    public WorkSheetViewPermission() {
    }

    protected WorkSheetViewPermission(Parcel in) {
        this.viewId = in.readString();
        this.canRead = in.readByte() != 0;
        this.canEdit = in.readByte() != 0;
        this.canRemove = in.readByte() != 0;
        this.type = in.readInt();
    }

    public static final Creator<WorkSheetViewPermission> CREATOR = new Creator<WorkSheetViewPermission>() {
        @Override
        public WorkSheetViewPermission createFromParcel(Parcel source) {
            return new WorkSheetViewPermission(source);
        }

        @Override
        public WorkSheetViewPermission[] newArray(int size) {
            return new WorkSheetViewPermission[size];
        }
    };
}
