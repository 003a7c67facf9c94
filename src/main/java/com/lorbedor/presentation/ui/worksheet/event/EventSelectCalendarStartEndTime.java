/*
 * Carries an id, the id of a selected control and an int type, written to and read from a Parcel
 * in declaration order. Nothing in this class interprets the type value.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSelectCalendarStartEndTime implements Parcelable {

    public String mId;
    public String mSelectControlId;
    /**
     * An int that is passed through unchanged, and this class attaches no meaning to its values.
     */
    public int mType;

    public EventSelectCalendarStartEndTime(String id, String selectedControlId, int type) {
        mId = id;
        mSelectControlId = selectedControlId;
        mType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, control id, type must stay in step with the Parcel constructor's reads.
        dest.writeString(this.mId);
        dest.writeString(this.mSelectControlId);
        dest.writeInt(this.mType);
    }

    protected EventSelectCalendarStartEndTime(Parcel in) {
        this.mId = in.readString();
        this.mSelectControlId = in.readString();
        // The int is read last, matching its position in writeToParcel.
        this.mType = in.readInt();
    }

    public static final Creator<EventSelectCalendarStartEndTime> CREATOR = new Creator<EventSelectCalendarStartEndTime>() {
        @Override
        public EventSelectCalendarStartEndTime createFromParcel(Parcel source) {
            return new EventSelectCalendarStartEndTime(source);
        }

        @Override
        public EventSelectCalendarStartEndTime[] newArray(int size) {
            return new EventSelectCalendarStartEndTime[size];
        }
    };
}
