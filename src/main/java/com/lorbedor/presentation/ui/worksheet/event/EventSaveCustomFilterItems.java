/*
 * Wraps a list of worksheet filter items so it can be handed around as one object and written to a
 * Parcel. The list is the only state, and it goes through WorkSheetFilterItem's own parceling.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class EventSaveCustomFilterItems implements Parcelable {

    public ArrayList<WorkSheetFilterItem> mItems;

    public EventSaveCustomFilterItems(ArrayList<WorkSheetFilterItem> items) {
        // Keeps the given list reference rather than building a list of its own.
        mItems = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each item is written by its own writeToParcel, and a null list is written as a marker.
        dest.writeTypedList(this.mItems);
    }

    protected EventSaveCustomFilterItems(Parcel in) {
        // Rebuilds each item with WorkSheetFilterItem.CREATOR, and returns null for a list that
        // was written as null.
        this.mItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    public static final Creator<EventSaveCustomFilterItems> CREATOR = new Creator<EventSaveCustomFilterItems>() {
        @Override
        public EventSaveCustomFilterItems createFromParcel(Parcel source) {
            return new EventSaveCustomFilterItems(source);
        }

        @Override
        public EventSaveCustomFilterItems[] newArray(int size) {
            return new EventSaveCustomFilterItems[size];
        }
    };
}
