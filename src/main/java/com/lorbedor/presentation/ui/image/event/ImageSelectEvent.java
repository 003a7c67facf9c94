/*
 * Carries one image's selected or deselected state as a Parcelable, so it can travel inside a
 * Bundle or Intent. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order: first the flag as one byte, then the ImageFile.
 */
package com.lorbedor.presentation.ui.image.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.app.entity.ImageFile;

public class ImageSelectEvent implements Parcelable {

    public ImageFile mImageFile;

    public boolean select;

    public ImageSelectEvent(boolean select, ImageFile imageFile) {
        this.select = select;
        this.mImageFile = imageFile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mImageFile, flags);
    }

    protected ImageSelectEvent(Parcel in) {
        // Any nonzero byte reads back as true, which matches the 1 or 0 written by writeToParcel.
        this.select = in.readByte() != 0;
        this.mImageFile = in.readParcelable(ImageFile.class.getClassLoader());
    }

    public static final Parcelable.Creator<ImageSelectEvent> CREATOR = new Parcelable.Creator<ImageSelectEvent>() {
        @Override
        public ImageSelectEvent createFromParcel(Parcel source) {
            return new ImageSelectEvent(source);
        }

        @Override
        public ImageSelectEvent[] newArray(int size) {
            return new ImageSelectEvent[size];
        }
    };
}
