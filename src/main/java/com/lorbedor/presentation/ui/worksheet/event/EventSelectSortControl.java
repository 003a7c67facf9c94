/*
 * Sends a single control id as a Parcelable event. writeToParcel writes it as a string and the
 * Parcel constructor reads it back.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectSortControl implements Parcelable {

    public String mControlId;

    public EventSelectSortControl(String controlId) {
        mControlId = controlId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
    }

    /**
     * Leaves mControlId null, which writeString and readString carry through a parcel unchanged.
     */
    public EventSelectSortControl(){

    }

    protected EventSelectSortControl(Parcel in) {
        this.mControlId = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<EventSelectSortControl> CREATOR = new Creator<EventSelectSortControl>() {
        @Override
        public EventSelectSortControl createFromParcel(Parcel source) {
            return new EventSelectSortControl(source);
        }

        @Override
        public EventSelectSortControl[] newArray(int size) {
            return new EventSelectSortControl[size];
        }
    };
}
