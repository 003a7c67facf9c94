/*
 * Parcelable holder for one button-name string, so it can travel inside a Bundle or Intent and be
 * rebuilt on the other side through CREATOR.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditWorkSheetBtnName implements Parcelable {
    public String mBtnName;

    public EventEditWorkSheetBtnName(String rowName){
        mBtnName = rowName;
    }


    public static final Creator<EventEditWorkSheetBtnName> CREATOR = new Creator<EventEditWorkSheetBtnName>() {
        @Override
        public EventEditWorkSheetBtnName createFromParcel(Parcel source) {
            return new EventEditWorkSheetBtnName(source);
        }

        @Override
        public EventEditWorkSheetBtnName[] newArray(int size) {
            return new EventEditWorkSheetBtnName[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only mBtnName is written, and the Parcel constructor reads it back with readString, so
        // any field added later must be written and read in the same order.
        dest.writeString(this.mBtnName);
    }

    protected EventEditWorkSheetBtnName(Parcel in) {
        this.mBtnName = in.readString();
    }
}
