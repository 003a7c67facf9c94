/*
 * Wraps a single WorkSheetReport for transport through a Parcel, with the same layout as the
 * report filter type holder. The report is the only thing written, and the protected Parcel
 * constructor used by CREATOR reads it back with WorkSheetReport's class loader, which lets
 * Android resolve the concrete Parcelable class while unparcelling.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class EventUpdateReportFilterTypeValue implements Parcelable {
    /**
     * Public and mutable, so whatever it holds when writeToParcel runs, null included, is what a
     * receiver gets.
     */
    public WorkSheetReport mWorkSheetReport;

    public EventUpdateReportFilterTypeValue(WorkSheetReport workSheetReport) {
        mWorkSheetReport = workSheetReport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorkSheetReport, flags);
    }

    protected EventUpdateReportFilterTypeValue(Parcel in) {
        this.mWorkSheetReport = in.readParcelable(WorkSheetReport.class.getClassLoader());
    }

    public static final Creator<EventUpdateReportFilterTypeValue> CREATOR = new Creator<EventUpdateReportFilterTypeValue>() {
        @Override
        public EventUpdateReportFilterTypeValue createFromParcel(Parcel source) {
            return new EventUpdateReportFilterTypeValue(source);
        }

        @Override
        public EventUpdateReportFilterTypeValue[] newArray(int size) {
            return new EventUpdateReportFilterTypeValue[size];
        }
    };
}
