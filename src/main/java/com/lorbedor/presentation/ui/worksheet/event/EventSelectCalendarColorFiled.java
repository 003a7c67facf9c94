/*
 * Carries an id and the id of a selected color, two strings that are parceled in declaration
 * order. It has no check method, so any matching on mId happens wherever the event is received.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCalendarColorFiled implements Parcelable {

    public String mId;
    public String mSelectColorId;

    /**
     * Stores the selected color id in mSelectColorId, whose name differs slightly from this
     * parameter's name.
     */
    public EventSelectCalendarColorFiled(String id, String selectedColorId) {
        mId = id;
        mSelectColorId = selectedColorId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written before the color id, and the Parcel constructor reads them in that
        // same order.
        dest.writeString(this.mId);
        dest.writeString(this.mSelectColorId);
    }

    protected EventSelectCalendarColorFiled(Parcel in) {
        this.mId = in.readString();
        this.mSelectColorId = in.readString();
    }

    public static final Creator<EventSelectCalendarColorFiled> CREATOR = new Creator<EventSelectCalendarColorFiled>() {
        @Override
        public EventSelectCalendarColorFiled createFromParcel(Parcel source) {
            return new EventSelectCalendarColorFiled(source);
        }

        @Override
        public EventSelectCalendarColorFiled[] newArray(int size) {
            return new EventSelectCalendarColorFiled[size];
        }
    };
}
