/*
 * Holds a single row name string for passing through a Parcel. writeToParcel writes only that
 * string and the Parcel constructor behind CREATOR reads it back, so a null name arrives as null.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateRowName implements Parcelable {
    /**
     * Public and mutable after construction, with no check made on its value.
     */
    public String mRowName;

    public EventUpdateRowName(String rowName) {
        mRowName = rowName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowName);
    }

    protected EventUpdateRowName(Parcel in) {
        this.mRowName = in.readString();
    }

    public static final Creator<EventUpdateRowName> CREATOR = new Creator<EventUpdateRowName>() {
        @Override
        public EventUpdateRowName createFromParcel(Parcel source) {
            return new EventUpdateRowName(source);
        }

        @Override
        public EventUpdateRowName[] newArray(int size) {
            return new EventUpdateRowName[size];
        }
    };
}
