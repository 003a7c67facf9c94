/*
 * Passes one selected int, numDigit, and marshals it to and from a Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventAutoNumberDigitSelected implements Parcelable {

    public int numDigit;

    public EventAutoNumberDigitSelected(int numDigit) {
        this.numDigit = numDigit;
    }

    protected EventAutoNumberDigitSelected(Parcel in) {
        // Reads the int from the position writeToParcel wrote it to; the value is taken as is,
        // with no range check.
        numDigit = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(numDigit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that Android requires to rebuild the event from a Parcel or to allocate
     * arrays of it.
     */
    public static final Creator<EventAutoNumberDigitSelected> CREATOR = new Creator<EventAutoNumberDigitSelected>() {
        @Override
        public EventAutoNumberDigitSelected createFromParcel(Parcel in) {
            return new EventAutoNumberDigitSelected(in);
        }

        @Override
        public EventAutoNumberDigitSelected[] newArray(int size) {
            return new EventAutoNumberDigitSelected[size];
        }
    };
}
