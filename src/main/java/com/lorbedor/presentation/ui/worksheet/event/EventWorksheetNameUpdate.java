/*
 * Pairs a worksheet id with a name string; both are written and read as plain strings in the order
 * id, then name.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorksheetNameUpdate implements Parcelable {
    public String workSheetId;
    public String name;

    /**
     * Both values are stored as given; null is allowed and survives parcelling as null.
     */
    public EventWorksheetNameUpdate(String workSheetId, String name) {
        this.workSheetId = workSheetId;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetId);
        dest.writeString(this.name);
    }

    /**
     * Must read the id before the name to mirror writeToParcel; swapping the reads would silently
     * exchange the two values, since both are strings.
     */
    protected EventWorksheetNameUpdate(Parcel in) {
        this.workSheetId = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<EventWorksheetNameUpdate> CREATOR = new Parcelable.Creator<EventWorksheetNameUpdate>() {
        @Override
        public EventWorksheetNameUpdate createFromParcel(Parcel source) {
            return new EventWorksheetNameUpdate(source);
        }

        @Override
        public EventWorksheetNameUpdate[] newArray(int size) {
            return new EventWorksheetNameUpdate[size];
        }
    };
}
