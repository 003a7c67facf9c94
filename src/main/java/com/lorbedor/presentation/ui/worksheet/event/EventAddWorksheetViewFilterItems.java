/*
 * Holds a list of filter items for a worksheet view and marshals just that list to and from a
 * Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class EventAddWorksheetViewFilterItems implements Parcelable {

    public ArrayList<WorkSheetFilterItem> mItems;

    /**
     * Stores the caller's list itself, not a copy.
     */
    public EventAddWorksheetViewFilterItems(ArrayList<WorkSheetFilterItem> items) {
        mItems = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records the count and each element's fields; reading back needs
        // WorkSheetFilterItem.CREATOR, and a null list comes back as null.
        dest.writeTypedList(this.mItems);
    }

    protected EventAddWorksheetViewFilterItems(Parcel in) {
        this.mItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    public static final Creator<EventAddWorksheetViewFilterItems> CREATOR = new Creator<EventAddWorksheetViewFilterItems>() {
        @Override
        public EventAddWorksheetViewFilterItems createFromParcel(Parcel source) {
            return new EventAddWorksheetViewFilterItems(source);
        }

        @Override
        public EventAddWorksheetViewFilterItems[] newArray(int size) {
            return new EventAddWorksheetViewFilterItems[size];
        }
    };
}
