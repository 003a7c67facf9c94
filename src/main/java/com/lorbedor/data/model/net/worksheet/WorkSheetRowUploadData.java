/*
 * Carries an sid and a name that Gson reads and writes under the JSON keys "sid" and "name".
 * writeToParcel and the Parcel constructor handle the two strings in the same order, so an
 * instance can be written to an Android Parcel and rebuilt from it.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetRowUploadData implements Parcelable {
    @SerializedName("sid")
    public String sid;
    @SerializedName("name")
    public String name;

    public WorkSheetRowUploadData(String sid, String name) {
        this.sid = sid;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sid);
        dest.writeString(this.name);
    }

    public WorkSheetRowUploadData() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Swapping the two reads would fail
     * silently and put the name into sid.
     */
    protected WorkSheetRowUploadData(Parcel in) {
        this.sid = in.readString();
        this.name = in.readString();
    }

    public static final Creator<WorkSheetRowUploadData> CREATOR = new Creator<WorkSheetRowUploadData>() {
        @Override
        public WorkSheetRowUploadData createFromParcel(Parcel source) {
            return new WorkSheetRowUploadData(source);
        }

        @Override
        public WorkSheetRowUploadData[] newArray(int size) {
            return new WorkSheetRowUploadData[size];
        }
    };
}
