/*
 * Holds a pair of image paths, the one before editing and the one after, as a Parcelable so the
 * pair can travel through a Parcel. writeToParcel and the Parcel constructor must handle the two
 * strings in the same order.
 */
package com.lorbedor.presentation.ui.preview.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditImage implements Parcelable {

    public String mOldPath;
    public String mNewPath;

    public EventEditImage(String oldPath, String newPath) {
        mOldPath = oldPath;
        mNewPath = newPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mOldPath);
        dest.writeString(this.mNewPath);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. If only one side changes order, the
     * old and new paths are swapped.
     */
    protected EventEditImage(Parcel in) {
        this.mOldPath = in.readString();
        this.mNewPath = in.readString();
    }

    public static final Creator<EventEditImage> CREATOR = new Creator<EventEditImage>() {
        @Override
        public EventEditImage createFromParcel(Parcel source) {
            return new EventEditImage(source);
        }

        @Override
        public EventEditImage[] newArray(int size) {
            return new EventEditImage[size];
        }
    };
}
