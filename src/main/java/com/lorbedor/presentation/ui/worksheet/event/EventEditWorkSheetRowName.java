/*
 * Holds an edited row name as the single field and moves it across a Parcel with writeString and
 * readString.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEditWorkSheetRowName implements Parcelable {

    public String mRowName;

    public EventEditWorkSheetRowName(String rowName) {
        this.mRowName = rowName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowName);
    }

    /**
     * Reached through CREATOR; mRowName comes back null if null was written.
     */
    protected EventEditWorkSheetRowName(Parcel in) {
        this.mRowName = in.readString();
    }

    public static final Creator<EventEditWorkSheetRowName> CREATOR = new Creator<EventEditWorkSheetRowName>() {
        @Override
        public EventEditWorkSheetRowName createFromParcel(Parcel source) {
            return new EventEditWorkSheetRowName(source);
        }

        // newArray lets Parcel build typed arrays of this event, for example when it reads a list
        // of them.
        @Override
        public EventEditWorkSheetRowName[] newArray(int size) {
            return new EventEditWorkSheetRowName[size];
        }
    };
}
