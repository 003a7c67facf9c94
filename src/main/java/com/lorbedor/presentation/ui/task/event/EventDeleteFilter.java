/*
 * Wraps one WorkSheetFilterList so it can pass through a Parcel as a nested Parcelable.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

public class EventDeleteFilter implements Parcelable {

    public WorkSheetFilterList mWorkSheetFilterList;

    public EventDeleteFilter(WorkSheetFilterList workSheetFilterList) {
        mWorkSheetFilterList = workSheetFilterList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the list's class name so readParcelable can find its CREATOR; a
        // null list is written and read back as null.
        dest.writeParcelable(this.mWorkSheetFilterList, flags);
    }

    protected EventDeleteFilter(Parcel in) {
        // The class loader of WorkSheetFilterList lets the nested object's class be resolved when
        // unparcelling.
        this.mWorkSheetFilterList = in.readParcelable(WorkSheetFilterList.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventDeleteFilter> CREATOR = new Parcelable.Creator<EventDeleteFilter>() {
        public EventDeleteFilter createFromParcel(Parcel source) {
            return new EventDeleteFilter(source);
        }

        public EventDeleteFilter[] newArray(int size) {
            return new EventDeleteFilter[size];
        }
    };
}
