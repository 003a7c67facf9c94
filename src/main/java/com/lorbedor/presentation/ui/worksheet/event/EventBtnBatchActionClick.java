/*
 * Carries a view id and a list of row buttons for a batch action, and marshals both through a
 * Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;

import java.util.ArrayList;

public class EventBtnBatchActionClick implements Parcelable {
    public String mViewId;
    public ArrayList<WorkSheetRowBtn> mBtnList;

    /**
     * Stores the caller's list itself, not a copy.
     */
    public EventBtnBatchActionClick(String viewId, ArrayList<WorkSheetRowBtn> dataList) {
        mViewId = viewId;
        mBtnList = dataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before the view id, the reverse of the constructor's argument order;
        // the Parcel constructor reads in this same order, and changing only one side would
        // misread both fields.
        dest.writeTypedList(this.mBtnList);
        dest.writeString(this.mViewId);
    }

    protected EventBtnBatchActionClick(Parcel in) {
        // Elements are rebuilt through WorkSheetRowBtn.CREATOR to match writeTypedList.
        this.mBtnList = in.createTypedArrayList(WorkSheetRowBtn.CREATOR);
        this.mViewId = in.readString();
    }

    public static final Creator<EventBtnBatchActionClick> CREATOR = new Creator<EventBtnBatchActionClick>() {
        @Override
        public EventBtnBatchActionClick createFromParcel(Parcel source) {
            return new EventBtnBatchActionClick(source);
        }

        @Override
        public EventBtnBatchActionClick[] newArray(int size) {
            return new EventBtnBatchActionClick[size];
        }
    };
}
