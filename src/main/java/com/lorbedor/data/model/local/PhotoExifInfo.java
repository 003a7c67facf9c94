/*
 * Carries a photo's longitude, latitude, time text and address, and can be passed between Android
 * components as a Parcelable.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoExifInfo implements Parcelable {

    /**
     * 经度
     */
    public double lon;

    /**
     * 纬度
     */
    public double lat;

    public String time;

    public String address;

    public PhotoExifInfo() {
    }

    /**
     * Leaves address null until it is assigned directly through the public field.
     */
    public PhotoExifInfo(double lon, double lat, String time) {
        this.lon = lon;
        this.lat = lat;
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order lon, lat, time, address must match the read order in the Parcel
        // constructor.
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lat);
        dest.writeString(this.time);
        dest.writeString(this.address);
    }

    /**
     * Restores the four fields in write order; a Parcel written in any other order would put the
     * latitude into lon.
     */
    protected PhotoExifInfo(Parcel in) {
        this.lon = in.readDouble();
        this.lat = in.readDouble();
        this.time = in.readString();
        this.address = in.readString();
    }

    public static final Parcelable.Creator<PhotoExifInfo> CREATOR = new Parcelable.Creator<PhotoExifInfo>() {
        @Override
        public PhotoExifInfo createFromParcel(Parcel source) {
            return new PhotoExifInfo(source);
        }

        @Override
        public PhotoExifInfo[] newArray(int size) {
            return new PhotoExifInfo[size];
        }
    };
}
