/*
 * Carries an id and a week string, and both are parceled as plain strings in declaration order.
 * The class never parses or checks the week string.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCalendarWorkString implements Parcelable {

    public String mId;
    public String mWeekStr;

    /**
     * Stores weekStr exactly as given, so any format it follows is fixed by whoever builds the
     * event.
     */
    public EventSelectCalendarWorkString(String id, String weekStr) {
        mId = id;
        mWeekStr = weekStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id comes first and the week string second, matching the Parcel constructor.
        dest.writeString(this.mId);
        dest.writeString(this.mWeekStr);
    }

    protected EventSelectCalendarWorkString(Parcel in) {
        this.mId = in.readString();
        this.mWeekStr = in.readString();
    }

    public static final Creator<EventSelectCalendarWorkString> CREATOR = new Creator<EventSelectCalendarWorkString>() {
        @Override
        public EventSelectCalendarWorkString createFromParcel(Parcel source) {
            return new EventSelectCalendarWorkString(source);
        }

        @Override
        public EventSelectCalendarWorkString[] newArray(int size) {
            return new EventSelectCalendarWorkString[size];
        }
    };
}
