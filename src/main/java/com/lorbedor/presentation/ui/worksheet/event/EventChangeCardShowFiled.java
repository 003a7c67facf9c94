/*
 * Wraps one worksheet view and passes it whole through a Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class EventChangeCardShowFiled implements Parcelable {
    public WorkSheetView mWorkSheetView;

    public EventChangeCardShowFiled(WorkSheetView workSheetView) {
        // Keeps the caller's view object itself, so receivers in the same process share it with
        // the sender.
        mWorkSheetView = workSheetView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the data, and readParcelable resolves that
        // name with WorkSheetView's class loader; null is preserved.
        dest.writeParcelable(this.mWorkSheetView, flags);
    }

    protected EventChangeCardShowFiled(Parcel in) {
        this.mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
    }

    public static final Creator<EventChangeCardShowFiled> CREATOR = new Creator<EventChangeCardShowFiled>() {
        @Override
        public EventChangeCardShowFiled createFromParcel(Parcel source) {
            return new EventChangeCardShowFiled(source);
        }

        @Override
        public EventChangeCardShowFiled[] newArray(int size) {
            return new EventChangeCardShowFiled[size];
        }
    };
}
