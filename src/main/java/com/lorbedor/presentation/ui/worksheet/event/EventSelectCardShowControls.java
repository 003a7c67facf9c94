/*
 * Carries a bus id and the list of selected ids as strings. writeStringList and
 * createStringArrayList parcel the list without needing any CREATOR.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventSelectCardShowControls implements Parcelable {

    public String mEventBusId;
    public ArrayList<String> mSelectedIds;

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
     * list show through this event.
     */
    public EventSelectCardShowControls(String eventBusId, ArrayList<String> selectedIds) {
        mEventBusId = eventBusId;
        mSelectedIds = selectedIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEventBusId);
        // Each string is written one after another after a length, and a null list is written as a
        // marker.
        dest.writeStringList(this.mSelectedIds);
    }

    protected EventSelectCardShowControls(Parcel in) {
        this.mEventBusId = in.readString();
        // Builds a new ArrayList from the parceled strings, or returns null when the list was
        // written as null.
        this.mSelectedIds = in.createStringArrayList();
    }

    public static final Creator<EventSelectCardShowControls> CREATOR = new Creator<EventSelectCardShowControls>() {
        @Override
        public EventSelectCardShowControls createFromParcel(Parcel source) {
            return new EventSelectCardShowControls(source);
        }

        @Override
        public EventSelectCardShowControls[] newArray(int size) {
            return new EventSelectCardShowControls[size];
        }
    };
}
