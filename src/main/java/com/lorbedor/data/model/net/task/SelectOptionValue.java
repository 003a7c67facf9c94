/*
 * Holds one selectable option with its position, text and color. It is parcelable and ordered by
 * position, so a list of options can be sorted with Collections.sort.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectOptionValue implements Parcelable, Comparable<SelectOptionValue> {

    public int mIndex;

    public String mValue;

    public String mColor;

    public SelectOptionValue() {
    }

    /**
     * Orders by ascending mIndex: index 2 against 5 gives -3, so index 2 sorts first. Only mIndex
     * is compared, so two options with the same index compare as 0 whatever their text.
     */
    @Override
    public int compareTo(SelectOptionValue o) {
        return this.mIndex - o.mIndex;
    }


    public static final Creator<SelectOptionValue> CREATOR = new Creator<SelectOptionValue>() {
        @Override
        public SelectOptionValue createFromParcel(Parcel source) {
            return new SelectOptionValue(source);
        }

        @Override
        public SelectOptionValue[] newArray(int size) {
            return new SelectOptionValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int comes first, then the two strings, and the Parcel constructor reads them in this
        // order.
        dest.writeInt(this.mIndex);
        dest.writeString(this.mValue);
        dest.writeString(this.mColor);
    }

    protected SelectOptionValue(Parcel in) {
        this.mIndex = in.readInt();
        this.mValue = in.readString();
        this.mColor = in.readString();
    }
}
