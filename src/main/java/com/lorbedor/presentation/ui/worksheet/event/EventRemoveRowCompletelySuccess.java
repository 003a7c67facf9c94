/*
 * Carries the id of a row that was removed completely and parcels only that id. The no-argument
 * constructor allows an event with no id at all.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRemoveRowCompletelySuccess implements Parcelable {

    public String mRowId;

    public EventRemoveRowCompletelySuccess(String rowId) {
        mRowId = rowId;
    }

    /**
     * Leaves mRowId null, and writeString and readString carry that null through the Parcel
     * unchanged.
     */
    public EventRemoveRowCompletelySuccess() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, so the Parcel constructor reads exactly one string back.
        dest.writeString(this.mRowId);
    }

    protected EventRemoveRowCompletelySuccess(Parcel in) {
        this.mRowId = in.readString();
    }

    public static final Creator<EventRemoveRowCompletelySuccess> CREATOR = new Creator<EventRemoveRowCompletelySuccess>() {
        @Override
        public EventRemoveRowCompletelySuccess createFromParcel(Parcel source) {
            return new EventRemoveRowCompletelySuccess(source);
        }

        @Override
        public EventRemoveRowCompletelySuccess[] newArray(int size) {
            return new EventRemoveRowCompletelySuccess[size];
        }
    };
}
