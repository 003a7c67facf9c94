/*
 * Carries the worksheet id and icon URL that Gson fills from a reply, and passes them across
 * Android Parcels as two strings.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 新建工作表返回数据
 */
public class NewCreateWorkSheet implements Parcelable {

    @SerializedName("workSheetId")
    public String workSheetId;
    @SerializedName("iconUrl")
    public String iconUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written before the icon URL, matching the reading order in the Parcel
        // constructor. Swapping either side would swap the two values on arrival.
        dest.writeString(workSheetId);
        dest.writeString(iconUrl);
    }

    public NewCreateWorkSheet() {

    }

    protected NewCreateWorkSheet(Parcel in) {
        workSheetId = in.readString();
        iconUrl = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<NewCreateWorkSheet> CREATOR = new Creator<NewCreateWorkSheet>() {
        @Override
        public NewCreateWorkSheet createFromParcel(Parcel in) {
            return new NewCreateWorkSheet(in);
        }

        @Override
        public NewCreateWorkSheet[] newArray(int size) {
            return new NewCreateWorkSheet[size];
        }
    };
}
