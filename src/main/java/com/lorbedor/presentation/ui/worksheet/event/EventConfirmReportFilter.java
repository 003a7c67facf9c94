/*
 * Wraps a single report object and marshals it through a Parcel with writeParcelable and
 * readParcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

// 确认报表筛选器
public class EventConfirmReportFilter implements Parcelable {

    public WorkSheetReport mWorkSheetReport;

    /**
     * Stores the caller's report object itself, so receivers in the same process share it with the
     * sender.
     */
    public EventConfirmReportFilter(WorkSheetReport workSheetReport) {
        mWorkSheetReport = workSheetReport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The report's class name is written with its data so that readParcelable can recreate it
        // with WorkSheetReport's class loader; null is preserved.
        dest.writeParcelable(this.mWorkSheetReport, flags);
    }

    protected EventConfirmReportFilter(Parcel in) {
        this.mWorkSheetReport = in.readParcelable(WorkSheetReport.class.getClassLoader());
    }

    public static final Creator<EventConfirmReportFilter> CREATOR = new Creator<EventConfirmReportFilter>() {
        @Override
        public EventConfirmReportFilter createFromParcel(Parcel source) {
            return new EventConfirmReportFilter(source);
        }

        @Override
        public EventConfirmReportFilter[] newArray(int size) {
            return new EventConfirmReportFilter[size];
        }
    };
}
