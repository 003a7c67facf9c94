/*
 * Sends one worksheet id as a Parcelable event, written with writeString and read back in the
 * Parcel constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventSortViews implements Parcelable {

    public String workSheetId;

    public EventSortViews(String workSheetId) {
        this.workSheetId = workSheetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetId);
    }

    protected EventSortViews(Parcel in) {
        this.workSheetId = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild the event, and newArray lets it
     * allocate arrays of the type.
     */
    public static final Creator<EventSortViews> CREATOR = new Creator<EventSortViews>() {
        @Override
        public EventSortViews createFromParcel(Parcel source) {
            return new EventSortViews(source);
        }

        @Override
        public EventSortViews[] newArray(int size) {
            return new EventSortViews[size];
        }
    };
}
