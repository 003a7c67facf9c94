/*
 * Carries a clicked custom row button together with a bus id string. The id is written before the
 * nested WorkSheetRowBtn, and the Parcel constructor reads them back in that order, using
 * WorkSheetRowBtn's class loader to locate its creator.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;

/**
 * 点击了自定按钮
 */
public class EventNewWorkSheetBtnClick implements Parcelable {

    public String eventBusId;
    public WorkSheetRowBtn workSheetRowBtn;

    /**
     * Both values are stored as given with no null check, so a null button is parcelled as null.
     */
    public EventNewWorkSheetBtnClick(String eventBusId, WorkSheetRowBtn workSheetRowBtn) {
        this.eventBusId = eventBusId;
        this.workSheetRowBtn = workSheetRowBtn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventBusId);
        dest.writeParcelable(this.workSheetRowBtn, flags);
    }

    protected EventNewWorkSheetBtnClick(Parcel in) {
        this.eventBusId = in.readString();
        this.workSheetRowBtn = in.readParcelable(WorkSheetRowBtn.class.getClassLoader());
    }

    public static final Creator<EventNewWorkSheetBtnClick> CREATOR = new Creator<EventNewWorkSheetBtnClick>() {
        @Override
        public EventNewWorkSheetBtnClick createFromParcel(Parcel source) {
            return new EventNewWorkSheetBtnClick(source);
        }

        @Override
        public EventNewWorkSheetBtnClick[] newArray(int size) {
            return new EventNewWorkSheetBtnClick[size];
        }
    };
}
