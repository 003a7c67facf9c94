/*
 * Names a deleted row by its id and moves that id across a Parcel as a single string.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventDeleteRow implements Parcelable {
    public String rowId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field written, so the Parcel constructor reads just this one string.
        dest.writeString(this.rowId);
    }

    public EventDeleteRow(String rowId) {
        this.rowId = rowId;
    }

    /**
     * Leaves rowId null; a null id survives the Parcel round trip as null.
     */
    public EventDeleteRow() {
    }

    protected EventDeleteRow(Parcel in) {
        this.rowId = in.readString();
    }

    public static final Creator<EventDeleteRow> CREATOR = new Creator<EventDeleteRow>() {
        @Override
        public EventDeleteRow createFromParcel(Parcel source) {
            return new EventDeleteRow(source);
        }

        @Override
        public EventDeleteRow[] newArray(int size) {
            return new EventDeleteRow[size];
        }
    };
}
