/*
 * Holds five string identifiers for row, share, worksheet, app and view, which Gson maps to JSON
 * keys of the same names. The class can write them to an Android Parcel and rebuild them from one.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetShareIds implements Parcelable {
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("shareId")
    public String shareId;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("viewId")
    public String viewId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rowId);
        dest.writeString(this.shareId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.appId);
        dest.writeString(this.viewId);
    }

    public WorkSheetShareIds() {
    }

    /**
     * The reads must follow the exact order of writeToParcel. All five values are strings, so a
     * mismatch would not fail but would quietly shift values into the wrong fields. A null field
     * is written and read back as null.
     */
    protected WorkSheetShareIds(Parcel in) {
        this.rowId = in.readString();
        this.shareId = in.readString();
        this.worksheetId = in.readString();
        this.appId = in.readString();
        this.viewId = in.readString();
    }

    public static final Creator<WorkSheetShareIds> CREATOR = new Creator<WorkSheetShareIds>() {
        @Override
        public WorkSheetShareIds createFromParcel(Parcel source) {
            return new WorkSheetShareIds(source);
        }

        @Override
        public WorkSheetShareIds[] newArray(int size) {
            return new WorkSheetShareIds[size];
        }
    };
}
