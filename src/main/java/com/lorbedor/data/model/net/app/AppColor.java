/*
 * One selectable color choice: a color string and whether it is selected. The flag is parceled as
 * one byte after the string (1 for true, 0 for false), and the Parcel constructor reads them back
 * in that order, taking any nonzero byte as true.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

public class AppColor implements Parcelable {

    public String color;

    public boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.color);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public AppColor() {
    }

    protected AppColor(Parcel in) {
        this.color = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AppColor> CREATOR = new Parcelable.Creator<AppColor>() {
        @Override
        public AppColor createFromParcel(Parcel source) {
            return new AppColor(source);
        }

        @Override
        public AppColor[] newArray(int size) {
            return new AppColor[size];
        }
    };
}
