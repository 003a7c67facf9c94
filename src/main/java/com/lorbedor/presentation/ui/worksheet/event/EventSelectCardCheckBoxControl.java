/*
 * Carries a bus id and the id of a selected checkbox control, both as strings. The Parcel methods
 * write and read them in the same order, and there is no check method for matching the bus id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCardCheckBoxControl implements Parcelable {

    public String mEventBusId;
    public String mCheckBoxControlId;

    /**
     * Stores both ids as given, and null is allowed because writeString accepts null.
     */
    public EventSelectCardCheckBoxControl(String eventBusId, String checkBoxControlId) {
        mEventBusId = eventBusId;
        mCheckBoxControlId = checkBoxControlId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The bus id is written first, and the Parcel constructor reads it first, so the two
        // orders must change together.
        dest.writeString(this.mEventBusId);
        dest.writeString(this.mCheckBoxControlId);
    }

    protected EventSelectCardCheckBoxControl(Parcel in) {
        this.mEventBusId = in.readString();
        this.mCheckBoxControlId = in.readString();
    }

    public static final Creator<EventSelectCardCheckBoxControl> CREATOR = new Creator<EventSelectCardCheckBoxControl>() {
        @Override
        public EventSelectCardCheckBoxControl createFromParcel(Parcel source) {
            return new EventSelectCardCheckBoxControl(source);
        }

        @Override
        public EventSelectCardCheckBoxControl[] newArray(int size) {
            return new EventSelectCardCheckBoxControl[size];
        }
    };
}
