/*
 * Carries a worksheet filter choice, either custom filter items with a filter id or just the
 * unread and my flags, each tagged with a class. Every field is parceled whichever constructor was
 * used, in the order class, filter id, item list, unread, my, and the Parcel constructor reads
 * them back in that order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

// 确认工作表筛选器
public class EventConfirmWorkSheetFilter implements Parcelable {

    public Class mClass;
    public boolean isMy;
    public boolean isUnread;
    /**
     * Only the list constructor assigns this; the flag constructors keep the initial value.
     */
    public String mFilterId = "";
    public ArrayList<WorkSheetFilterItem> mCustomFilterItems;

    protected EventConfirmWorkSheetFilter(Parcel in) {
        mClass = (Class) in.readSerializable();
        mFilterId = in.readString();
        mCustomFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        isUnread = in.readByte() != 0;
        isMy = in.readByte() != 0;
    }

    public static final Creator<EventConfirmWorkSheetFilter> CREATOR = new Creator<EventConfirmWorkSheetFilter>() {
        @Override
        public EventConfirmWorkSheetFilter createFromParcel(Parcel in) {
            return new EventConfirmWorkSheetFilter(in);
        }

        @Override
        public EventConfirmWorkSheetFilter[] newArray(int size) {
            return new EventConfirmWorkSheetFilter[size];
        }
    };

    public EventConfirmWorkSheetFilter(ArrayList<WorkSheetFilterItem> customFilterItems, String filterId, Class clazz) {
        this.mCustomFilterItems = customFilterItems;
        mFilterId = filterId;
        mClass = clazz;
    }

    /**
     * Leaves mCustomFilterItems null and isMy false; writeTypedList writes the null list, and it
     * reads back as null.
     */
    public EventConfirmWorkSheetFilter(boolean isUnread, Class clazz) {
        this.isUnread = isUnread;
        mClass = clazz;
    }

    public EventConfirmWorkSheetFilter(boolean isUnread, boolean isMy, Class clazz) {
        this.isUnread = isUnread;
        this.isMy = isMy;
        mClass = clazz;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mClass);
        dest.writeString(mFilterId);
        dest.writeTypedList(this.mCustomFilterItems);
        dest.writeByte((byte) (isUnread ? 1 : 0));
        // The condition is inverted compared with the isUnread line above, but the encoding is the
        // same: isMy true writes 1 and false writes 0.
        dest.writeByte((byte) (!isMy ? 0 : 1));
    }
}
