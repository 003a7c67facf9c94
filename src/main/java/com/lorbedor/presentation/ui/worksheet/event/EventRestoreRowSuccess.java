/*
 * Carries the id of a restored row, and parcels only that one string. It can also be built without
 * an id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRestoreRowSuccess implements Parcelable {

    public String mRowId;

    public EventRestoreRowSuccess(String rowId) {
        mRowId = rowId;
    }

    /**
     * Leaves mRowId null, and the null survives a trip through the Parcel because writeString
     * accepts null.
     */
    public EventRestoreRowSuccess() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single string is all the Parcel constructor reads back.
        dest.writeString(this.mRowId);
    }

    protected EventRestoreRowSuccess(Parcel in) {
        this.mRowId = in.readString();
    }

    public static final Creator<EventRestoreRowSuccess> CREATOR = new Creator<EventRestoreRowSuccess>() {
        @Override
        public EventRestoreRowSuccess createFromParcel(Parcel source) {
            return new EventRestoreRowSuccess(source);
        }

        @Override
        public EventRestoreRowSuccess[] newArray(int size) {
            return new EventRestoreRowSuccess[size];
        }
    };
}
