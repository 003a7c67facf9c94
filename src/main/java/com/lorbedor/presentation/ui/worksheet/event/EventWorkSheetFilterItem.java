/*
 * Wraps one WorkSheetFilterItem together with an int selectType so both can travel as a single
 * Parcelable. The item is written as a nested Parcelable and restored with WorkSheetFilterItem's
 * class loader, the int follows it, and the reading constructor takes them in that same order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

public class EventWorkSheetFilterItem implements Parcelable {
    public WorkSheetFilterItem mWorkSheetFilterItem;
    public int selectType;

    public EventWorkSheetFilterItem(WorkSheetFilterItem workSheetFilterItem, int type) {
        mWorkSheetFilterItem = workSheetFilterItem;
        selectType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorkSheetFilterItem, flags);
        dest.writeInt(this.selectType);
    }

    protected EventWorkSheetFilterItem(Parcel in) {
        // readParcelable needs a class loader that can find WorkSheetFilterItem to unmarshal the
        // nested item; a null item written by writeParcelable reads back as null.
        this.mWorkSheetFilterItem = in.readParcelable(WorkSheetFilterItem.class.getClassLoader());
        this.selectType = in.readInt();
    }

    public static final Parcelable.Creator<EventWorkSheetFilterItem> CREATOR = new Parcelable.Creator<EventWorkSheetFilterItem>() {
        @Override
        public EventWorkSheetFilterItem createFromParcel(Parcel source) {
            return new EventWorkSheetFilterItem(source);
        }

        @Override
        public EventWorkSheetFilterItem[] newArray(int size) {
            return new EventWorkSheetFilterItem[size];
        }
    };
}
