/*
 * Carries a list of selected worksheet records, along with a class and an id that check matches
 * against. writeToParcel and the Parcel constructor move the list, the class and the id in that
 * order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

import java.util.ArrayList;

public class EventSearchRlevanceDelete implements Parcelable {

    /**
     * Both constructors replace this empty list, so the list held afterwards is the one passed in
     * or read from the Parcel, which may be null.
     */
    public ArrayList<WorksheetRecordListEntity> selectedList = new ArrayList<>();
    public Class mClass;
    public String mId;

    public EventSearchRlevanceDelete(ArrayList<WorksheetRecordListEntity> selectedList, Class clazz, String id) {
        this.selectedList = selectedList;
        mClass = clazz;
        mId = id;
    }

    /**
     * Matches on equal classes and on TextUtils.equals ids, so two null ids match.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first, then the class, then the id, and the reads in the Parcel
        // constructor follow the same sequence.
        dest.writeTypedList(this.selectedList);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
    }

    protected EventSearchRlevanceDelete(Parcel in) {
        // WorksheetRecordListEntity.CREATOR rebuilds each selected record, and a list written as
        // null comes back as null.
        this.selectedList = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventSearchRlevanceDelete> CREATOR = new Creator<EventSearchRlevanceDelete>() {
        @Override
        public EventSearchRlevanceDelete createFromParcel(Parcel source) {
            return new EventSearchRlevanceDelete(source);
        }

        @Override
        public EventSearchRlevanceDelete[] newArray(int size) {
            return new EventSearchRlevanceDelete[size];
        }
    };
}
