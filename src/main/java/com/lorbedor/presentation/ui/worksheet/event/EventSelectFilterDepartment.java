/*
 * Wraps a list of SelectDepartment entries as a Parcelable event. The list is written with
 * writeTypedList and rebuilt as an ArrayList through SelectDepartment.CREATOR.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.SelectDepartment;

import java.util.List;

public class EventSelectFilterDepartment implements Parcelable {

    public List<SelectDepartment> mDataList;

    public EventSelectFilterDepartment(List<SelectDepartment> dataList) {
        mDataList = dataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the element count and then each element without its class name, so
        // reading needs the element's own creator. A null list is written as a count of -1 and
        // comes back null.
        dest.writeTypedList(this.mDataList);
    }

    protected EventSelectFilterDepartment(Parcel in) {
        this.mDataList = in.createTypedArrayList(SelectDepartment.CREATOR);
    }

    public static final Creator<EventSelectFilterDepartment> CREATOR = new Creator<EventSelectFilterDepartment>() {
        @Override
        public EventSelectFilterDepartment createFromParcel(Parcel source) {
            return new EventSelectFilterDepartment(source);
        }

        @Override
        public EventSelectFilterDepartment[] newArray(int size) {
            return new EventSelectFilterDepartment[size];
        }
    };
}
