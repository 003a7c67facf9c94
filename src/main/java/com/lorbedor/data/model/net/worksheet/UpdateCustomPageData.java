/*
 * Holds an app id, an adjustScreen flag and a description read by Gson, and parcels them as
 * string, byte, string in that order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateCustomPageData implements Parcelable {

    @SerializedName("appId")
    public String appId;

    /**
     * If the key is missing from the JSON it stays false, and false is parceled as byte 0.
     */
    @SerializedName("adjustScreen")
    public boolean adjustScreen;

    @SerializedName("desc")
    public String desc;

    public UpdateCustomPageData() {
    }

    /**
     * The flag sits between the two strings, so it must be read second; a nonzero byte becomes
     * true.
     */
    protected UpdateCustomPageData(Parcel in) {
        this.appId = in.readString();
        this.adjustScreen = in.readByte() != 0;
        this.desc = in.readString();
    }

    public static final Creator<UpdateCustomPageData> CREATOR = new Creator<UpdateCustomPageData>() {
        @Override
        public UpdateCustomPageData createFromParcel(Parcel source) {
            return new UpdateCustomPageData(source);
        }

        @Override
        public UpdateCustomPageData[] newArray(int size) {
            return new UpdateCustomPageData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeByte(this.adjustScreen ? (byte) 1 : (byte) 0);
        dest.writeString(this.desc);
    }
}
