/*
 * Bundles new sort, filter and hidden-control lists, a selected sort id and sort type, and a Class
 * and id pair that check compares against. A receiver calls check with its own class and id to
 * decide whether the settings apply to it. writeToParcel and the Parcel constructor move all seven
 * fields in one fixed order, and CREATOR rebuilds instances through that constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class EventWorkSheetDataSet implements Parcelable {
    public ArrayList<WorkSheetFilterItem> mNewSortItems = new ArrayList<>();
    public ArrayList<WorkSheetFilterItem> mNewFilterItems = new ArrayList<>();
    public ArrayList<String> mNewHideControlIds = new ArrayList<>();
    /**
     * These initial values are replaced by both constructors, since each assigns every field.
     */
    public String mNewSelectSortId = "ctime";
    public int mNewSelectSortType = 1;
    public Class mClass;
    public String mId;

    /**
     * Takes filter items before sort items, while the parcel form stores sort items first; the
     * lists are kept by reference, not copied.
     */
    public EventWorkSheetDataSet(ArrayList<WorkSheetFilterItem> newFilterItems, ArrayList<WorkSheetFilterItem> newSortItems,
                                 ArrayList<String> newHideControlIds, String newSelectSortId, int newSelectSortType, Class aClass, String id) {
        mNewFilterItems = newFilterItems;
        mNewSortItems = newSortItems;
        mNewHideControlIds = newHideControlIds;
        mNewSelectSortId = newSelectSortId;
        mNewSelectSortType = newSelectSortType;
        mClass = aClass;
        mId = id;
    }

    /**
     * True only when both the class and the id match; mClass and mId must be non-null or equals
     * throws NullPointerException, while a null argument just gives false.
     */
    public boolean check(Class tClass, String id) {
        return mClass.equals(tClass) && mId.equals(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must mirror the Parcel constructor exactly; a null list is written as a
        // marker and comes back as null rather than empty.
        dest.writeTypedList(this.mNewSortItems);
        dest.writeTypedList(this.mNewFilterItems);
        dest.writeStringList(this.mNewHideControlIds);
        dest.writeString(this.mNewSelectSortId);
        dest.writeInt(this.mNewSelectSortType);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventWorkSheetDataSet(Parcel in) {
        this.mNewSortItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mNewFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.mNewHideControlIds = in.createStringArrayList();
        this.mNewSelectSortId = in.readString();
        this.mNewSelectSortType = in.readInt();
        // The Class travels through Java serialization and is cast back; a null written by
        // writeSerializable reads back as null.
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Parcelable.Creator<EventWorkSheetDataSet> CREATOR = new Parcelable.Creator<EventWorkSheetDataSet>() {
        @Override
        public EventWorkSheetDataSet createFromParcel(Parcel source) {
            return new EventWorkSheetDataSet(source);
        }

        @Override
        public EventWorkSheetDataSet[] newArray(int size) {
            return new EventWorkSheetDataSet[size];
        }
    };
}
