/*
 * One selectable icon choice: an icon URL and a selected flag. The flag is parceled as one byte (1
 * or 0) after the URL, and the Parcel constructor reads them back in that order, taking any
 * nonzero byte as true.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

public class AppIcon implements Parcelable {

    public String iconUrl;

    public boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconUrl);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public AppIcon() {
    }

    protected AppIcon(Parcel in) {
        this.iconUrl = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AppIcon> CREATOR = new Parcelable.Creator<AppIcon>() {
        @Override
        public AppIcon createFromParcel(Parcel source) {
            return new AppIcon(source);
        }

        @Override
        public AppIcon[] newArray(int size) {
            return new AppIcon[size];
        }
    };
}
