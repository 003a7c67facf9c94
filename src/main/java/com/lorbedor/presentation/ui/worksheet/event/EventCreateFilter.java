/*
 * Wraps a filter list created from filter management in the worksheet view so that it can be
 * posted or parcelled. Only the filter list is written, as a nested Parcelable, and the Parcel
 * constructor restores it with WorkSheetFilterList's class loader.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

/**
 * 工作表视图里的筛选管理创建筛选事件
 */
public class EventCreateFilter implements Parcelable{
    public WorkSheetFilterList mWorkSheetFilterList;

    public EventCreateFilter(WorkSheetFilterList workSheetFilterList){
        mWorkSheetFilterList=workSheetFilterList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorkSheetFilterList, flags);
    }

    /**
     * Leaves mWorkSheetFilterList null; writeParcelable then records a null marker, and
     * readParcelable returns null on the other side.
     */
    public EventCreateFilter() {
    }

    protected EventCreateFilter(Parcel in) {
        this.mWorkSheetFilterList = in.readParcelable(WorkSheetFilterList.class.getClassLoader());
    }

    public static final Creator<EventCreateFilter> CREATOR = new Creator<EventCreateFilter>() {
        @Override
        public EventCreateFilter createFromParcel(Parcel source) {
            return new EventCreateFilter(source);
        }

        @Override
        public EventCreateFilter[] newArray(int size) {
            return new EventCreateFilter[size];
        }
    };
}
