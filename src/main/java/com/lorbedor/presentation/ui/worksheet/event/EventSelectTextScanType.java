/*
 * Sends one int type value as a Parcelable event, written with writeInt and read back with readInt
 * in the Parcel constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectTextScanType implements Parcelable {
    public int mCurrentType;

    public EventSelectTextScanType(int currentType) {
        mCurrentType = currentType;
    }


    /**
     * Returns 0 because nothing in this object, such as a file descriptor, needs special Parcel
     * handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mCurrentType);
    }

    /**
     * Leaves mCurrentType at 0, so an unset instance cannot be told apart from one built with 0.
     */
    public EventSelectTextScanType() {
    }

    protected EventSelectTextScanType(Parcel in) {
        this.mCurrentType = in.readInt();
    }

    public static final Creator<EventSelectTextScanType> CREATOR = new Creator<EventSelectTextScanType>() {
        @Override
        public EventSelectTextScanType createFromParcel(Parcel source) {
            return new EventSelectTextScanType(source);
        }

        @Override
        public EventSelectTextScanType[] newArray(int size) {
            return new EventSelectTextScanType[size];
        }
    };
}
