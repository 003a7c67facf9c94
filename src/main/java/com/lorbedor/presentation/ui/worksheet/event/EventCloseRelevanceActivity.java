/*
 * Carries one row id and parcels it as a single string.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCloseRelevanceActivity implements Parcelable {

    /**
     * Can be null; writeString and readString keep null intact.
     */
    public String mRowId;

    public EventCloseRelevanceActivity(String rowId) {
        mRowId = rowId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowId);
    }

    protected EventCloseRelevanceActivity(Parcel in) {
        this.mRowId = in.readString();
    }

    /**
     * CREATOR rebuilds the event from a Parcel; newArray only allocates an empty array of the
     * given size.
     */
    public static final Creator<EventCloseRelevanceActivity> CREATOR = new Creator<EventCloseRelevanceActivity>() {
        @Override
        public EventCloseRelevanceActivity createFromParcel(Parcel source) {
            return new EventCloseRelevanceActivity(source);
        }

        @Override
        public EventCloseRelevanceActivity[] newArray(int size) {
            return new EventCloseRelevanceActivity[size];
        }
    };
}
