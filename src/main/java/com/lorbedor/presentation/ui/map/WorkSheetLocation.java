/*
 * A location record with address, title and x/y values. Gson fills it by JSON key, and Android
 * components can pass it as a Parcelable.
 */
package com.lorbedor.presentation.ui.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetLocation implements Parcelable {
    @SerializedName("address")
    public String address;
    @SerializedName("title")
    public String title;
    @SerializedName("x")
    public double x;
    @SerializedName("y")
    public double y;

    public static final Creator<WorkSheetLocation> CREATOR = new Creator<WorkSheetLocation>() {
        @Override
        public WorkSheetLocation createFromParcel(Parcel source) {
            return new WorkSheetLocation(source);
        }

        @Override
        public WorkSheetLocation[] newArray(int size) {
            return new WorkSheetLocation[size];
        }
    };

    public WorkSheetLocation() {
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes address, title, x and y in this order. The Parcel constructor must read them in
        // the same order, or the fields receive each other's values.
        dest.writeString(this.address);
        dest.writeString(this.title);
        dest.writeDouble(this.x);
        dest.writeDouble(this.y);
    }

    protected WorkSheetLocation(Parcel in) {
        this.address = in.readString();
        this.title = in.readString();
        this.x = in.readDouble();
        this.y = in.readDouble();
    }
}
