/*
 * An event that implements Parcelable and carries a Class and an OCR flag. writeToParcel writes
 * the class as a Serializable and then the flag as one byte. The Parcel constructor reads them
 * back in that same order, so the two methods must change together.
 */
package com.lorbedor.presentation.ui.post.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTakePhoto implements Parcelable {

    public Class mClass;
    public boolean mIsOcr;

    public EventTakePhoto(Class aClass, boolean misOcr) {
        mClass = aClass;
        mIsOcr = misOcr;
    }

    public EventTakePhoto() {
    }

    protected EventTakePhoto(Parcel in) {
        this.mClass = (Class) in.readSerializable();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        this.mIsOcr = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mClass);
        dest.writeByte(this.mIsOcr ? (byte) 1 : (byte) 0);
    }

    public static final Creator<EventTakePhoto> CREATOR = new Creator<EventTakePhoto>() {
        @Override
        public EventTakePhoto createFromParcel(Parcel source) {
            return new EventTakePhoto(source);
        }

        @Override
        public EventTakePhoto[] newArray(int size) {
            return new EventTakePhoto[size];
        }
    };
}
