/*
 * Carries a worksheet id and the copied view as one value object that can cross a Parcel.
 * writeToParcel writes the id and then the view, and the Parcel constructor reads them back in
 * that same order, so the two methods must change together.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventCopyViewSuccess implements Parcelable {
    public String workSheetId;
    public WorkSheetView workSheetView;

    public EventCopyViewSuccess(String workSheetId, WorkSheetView workSheetView) {
        this.workSheetId = workSheetId;
        this.workSheetView = workSheetView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetId);
        dest.writeParcelable(this.workSheetView, flags);
    }

    protected EventCopyViewSuccess(Parcel in) {
        this.workSheetId = in.readString();
        // The view's own class loader is passed so that readParcelable can find WorkSheetView's
        // creator when it unmarshals the nested object.
        this.workSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
    }

    public static final Creator<EventCopyViewSuccess> CREATOR = new Creator<EventCopyViewSuccess>() {
        @Override
        public EventCopyViewSuccess createFromParcel(Parcel source) {
            return new EventCopyViewSuccess(source);
        }

        @Override
        public EventCopyViewSuccess[] newArray(int size) {
            return new EventCopyViewSuccess[size];
        }
    };
}
