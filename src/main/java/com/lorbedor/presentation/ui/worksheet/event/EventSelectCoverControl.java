/*
 * Pairs an event-bus id with a cover id in a Parcelable event. writeToParcel and the Parcel
 * constructor move the two strings in the same order, so the first string read lands in
 * mEventBusId.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCoverControl implements Parcelable {

    public String mEventBusId;
    public String mCoverId;

    public EventSelectCoverControl(String eventbusId, String coverId) {
        mEventBusId = eventbusId;
        mCoverId = coverId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel keeps no field names, only order. Swapping these two writes without swapping
        // the reads would put each id into the other field.
        dest.writeString(this.mEventBusId);
        dest.writeString(this.mCoverId);
    }

    protected EventSelectCoverControl(Parcel in) {
        this.mEventBusId = in.readString();
        this.mCoverId = in.readString();
    }

    public static final Creator<EventSelectCoverControl> CREATOR = new Creator<EventSelectCoverControl>() {
        @Override
        public EventSelectCoverControl createFromParcel(Parcel source) {
            return new EventSelectCoverControl(source);
        }

        @Override
        public EventSelectCoverControl[] newArray(int size) {
            return new EventSelectCoverControl[size];
        }
    };
}
