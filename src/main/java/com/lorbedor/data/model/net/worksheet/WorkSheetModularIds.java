/*
 * Groups the sheet, record, view and app IDs under their JSON keys so they can be parsed together
 * and passed as one Parcelable.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetModularIds implements Parcelable{

    @SerializedName("sheetId")
    public String sheetId;

    @SerializedName("recordId")
    public String recordId;

    @SerializedName("viewId")
    public String viewId;

    @SerializedName("appId")
    public String appId;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The four IDs go out as strings in declaration order, and the Parcel constructor reads them
     * back in that order. Any of them may be null and stays null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sheetId);
        dest.writeString(this.recordId);
        dest.writeString(this.viewId);
        dest.writeString(this.appId);
    }

    public WorkSheetModularIds() {
    }

    protected WorkSheetModularIds(Parcel in) {
        this.sheetId = in.readString();
        this.recordId = in.readString();
        this.viewId = in.readString();
        this.appId = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates.
     */
    public static final Parcelable.Creator<WorkSheetModularIds> CREATOR = new Parcelable.Creator<WorkSheetModularIds>() {
        @Override
        public WorkSheetModularIds createFromParcel(Parcel source) {
            return new WorkSheetModularIds(source);
        }

        @Override
        public WorkSheetModularIds[] newArray(int size) {
            return new WorkSheetModularIds[size];
        }
    };
}
