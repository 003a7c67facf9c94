/*
 * A named place with an address and coordinates, read by Gson and passed in a Parcel; the
 * constructor reads name, address, latitude and longitude in the order writeToParcel writes them.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A place attached to a post, comment or reply.
 */
public class UpLoadLocation implements Parcelable {
    @SerializedName("name")
    public String name;

    @SerializedName("address")
    public String address;

    /**
     * Both coordinates default to 0.0 when the key is missing, which can't be told apart from a
     * real zero.
     */
    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    public UpLoadLocation() {
    }

    protected UpLoadLocation(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * Lets Post rebuild its mLocation through readParcelable.
     */
    public static final Creator<UpLoadLocation> CREATOR = new Creator<UpLoadLocation>() {
        @Override
        public UpLoadLocation createFromParcel(Parcel source) {
            return new UpLoadLocation(source);
        }

        @Override
        public UpLoadLocation[] newArray(int size) {
            return new UpLoadLocation[size];
        }
    };
}
