/*
 * Sends a control id and an event-bus id as a Parcelable event. Both strings are written and read
 * in that order: control id first, then event-bus id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectWorkSheetAbstract implements Parcelable {

    public String mControlId;
    public String mEventBusId;

    /**
     * The two arguments are both strings in parcel order, so swapping them at a call site compiles
     * but stores each id in the wrong field.
     */
    public EventSelectWorkSheetAbstract(String controlId, String eventBusId) {
        mControlId = controlId;
        mEventBusId = eventBusId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeString(this.mEventBusId);
    }

    /**
     * Leaves both ids null. They come back as null after a parcel round trip.
     */
    public EventSelectWorkSheetAbstract(){

    }

    protected EventSelectWorkSheetAbstract(Parcel in) {
        this.mControlId = in.readString();
        this.mEventBusId = in.readString();
    }

    public static final Creator<EventSelectWorkSheetAbstract> CREATOR = new Creator<EventSelectWorkSheetAbstract>() {
        @Override
        public EventSelectWorkSheetAbstract createFromParcel(Parcel source) {
            return new EventSelectWorkSheetAbstract(source);
        }

        @Override
        public EventSelectWorkSheetAbstract[] newArray(int size) {
            return new EventSelectWorkSheetAbstract[size];
        }
    };
}
