/*
 * Carries a named custom filter for a worksheet: its filter items, an int type, the worksheet id
 * and a Class value. It defines no check method, so this class itself never compares mClass. All
 * five fields are written to and read from a Parcel in one fixed order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class EventSaveCustomFilter implements Parcelable {

    public Class mClass;
    public ArrayList<WorkSheetFilterItem> mWorkSheetFilterItems;
    public String name;
    public int type;
    public String workSheetId;

    /**
     * Stores the list reference it is given as it is, so the event and the caller hold the same
     * list object.
     */
    public EventSaveCustomFilter(String name, ArrayList<WorkSheetFilterItem> workSheetFilterItems, int type, String workSheetId, Class clazz) {
        this.name = name;
        this.mWorkSheetFilterItems = workSheetFilterItems;
        this.type = type;
        this.workSheetId = workSheetId;
        mClass = clazz;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, items, type, worksheet id, class is not the declaration order, and
        // the Parcel constructor follows this write order.
        dest.writeString(this.name);
        // A null list is written as a marker, and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.mWorkSheetFilterItems);
        dest.writeInt(this.type);
        dest.writeString(this.workSheetId);
        dest.writeSerializable(this.mClass);
    }

    protected EventSaveCustomFilter(Parcel in) {
        this.name = in.readString();
        // WorkSheetFilterItem.CREATOR rebuilds each filter item from its own parceled form.
        this.mWorkSheetFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.type = in.readInt();
        this.workSheetId = in.readString();
        this.mClass = (Class) in.readSerializable();
    }

    public static final Creator<EventSaveCustomFilter> CREATOR = new Creator<EventSaveCustomFilter>() {
        @Override
        public EventSaveCustomFilter createFromParcel(Parcel source) {
            return new EventSaveCustomFilter(source);
        }

        @Override
        public EventSaveCustomFilter[] newArray(int size) {
            return new EventSaveCustomFilter[size];
        }
    };
}
