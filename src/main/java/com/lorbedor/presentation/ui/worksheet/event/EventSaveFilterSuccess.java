/*
 * Carries a WorkSheetFilterList, which is written into the Parcel as one nested Parcelable rather
 * than field by field.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

public class EventSaveFilterSuccess implements Parcelable {

    public WorkSheetFilterList mWorkSheetFilterList;

    public EventSaveFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        this.mWorkSheetFilterList = workSheetFilterList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its contents, which lets
        // readParcelable find the matching CREATOR. The flags are passed on to the nested object.
        dest.writeParcelable(this.mWorkSheetFilterList, flags);
    }

    protected EventSaveFilterSuccess(Parcel in) {
        // The class loader of WorkSheetFilterList is supplied so that the class named in the
        // Parcel can be loaded. A null written above reads back as null.
        this.mWorkSheetFilterList = in.readParcelable(WorkSheetFilterList.class.getClassLoader());
    }

    public static final Creator<EventSaveFilterSuccess> CREATOR = new Creator<EventSaveFilterSuccess>() {
        @Override
        public EventSaveFilterSuccess createFromParcel(Parcel source) {
            return new EventSaveFilterSuccess(source);
        }

        @Override
        public EventSaveFilterSuccess[] newArray(int size) {
            return new EventSaveFilterSuccess[size];
        }
    };
}
