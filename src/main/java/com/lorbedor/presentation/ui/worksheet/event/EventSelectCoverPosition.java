/*
 * Sends an event-bus id and a position string as a Parcelable event. Both the write side and the
 * read side handle them in that fixed order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCoverPosition implements Parcelable {

    public String mEventBusId;
    /**
     * The position is kept as text and is not parsed into a number anywhere in this class.
     */
    public String mPosition;

    public EventSelectCoverPosition(String eventBusId,String position) {
        mEventBusId = eventBusId;
        mPosition = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEventBusId);
        dest.writeString(this.mPosition);
    }

    /**
     * Leaves both fields null. writeString accepts null and readString returns null, so such an
     * instance still survives a parcel round trip.
     */
    public EventSelectCoverPosition(){

    }

    protected EventSelectCoverPosition(Parcel in) {
        this.mEventBusId = in.readString();
        this.mPosition = in.readString();
    }

    public static final Creator<EventSelectCoverPosition> CREATOR = new Creator<EventSelectCoverPosition>() {
        @Override
        public EventSelectCoverPosition createFromParcel(Parcel source) {
            return new EventSelectCoverPosition(source);
        }

        @Override
        public EventSelectCoverPosition[] newArray(int size) {
            return new EventSelectCoverPosition[size];
        }
    };
}
