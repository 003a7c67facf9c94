/*
 * Describes a click on a worksheet row button: the row id, the button, the row's detail data, and
 * a Class plus id string that identify the intended receiver. check compares a receiver's id and
 * class with the stored ones. writeToParcel writes detail data, row id, button, class and id in
 * that order, and the Parcel constructor reads them back in the same sequence, each Parcelable
 * with its own class's loader.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;

public class EventWorkSheetBtnClick implements Parcelable {

    public RowDetailData mRowDetailData;
    public String mRowId;
    public WorkSheetRowBtn mBtn;
    public Class mClass;
    public String mEventBusId;

    public EventWorkSheetBtnClick(String rowId, WorkSheetRowBtn btn, Class aClass, String eventBusId, RowDetailData rowDetailData) {
        mRowId = rowId;
        mBtn = btn;
        mClass = aClass;
        mEventBusId = eventBusId;
        mRowDetailData = rowDetailData;
    }

    public boolean check(String id, Class oClass) {
        // The id comparison uses TextUtils.equals, so two null ids count as equal, and the class
        // is compared with mClass.equals, so a matching id with a different Class still returns
        // false.
        return TextUtils.equals(id, mEventBusId) && mClass.equals(oClass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mRowDetailData, flags);
        dest.writeString(this.mRowId);
        dest.writeParcelable(this.mBtn, flags);
        // Class implements Serializable, which is what lets it be written with writeSerializable
        // and cast back after readSerializable.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mEventBusId);
    }

    protected EventWorkSheetBtnClick(Parcel in) {
        this.mRowDetailData = in.readParcelable(RowDetailData.class.getClassLoader());
        this.mRowId = in.readString();
        this.mBtn = in.readParcelable(WorkSheetRowBtn.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mEventBusId = in.readString();
    }

    public static final Creator<EventWorkSheetBtnClick> CREATOR = new Creator<EventWorkSheetBtnClick>() {
        @Override
        public EventWorkSheetBtnClick createFromParcel(Parcel source) {
            return new EventWorkSheetBtnClick(source);
        }

        @Override
        public EventWorkSheetBtnClick[] newArray(int size) {
            return new EventWorkSheetBtnClick[size];
        }
    };
}
