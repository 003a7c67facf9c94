/*
 * Carries one WorkSheetReport as a Parcelable value so it can be passed between components in a
 * Parcel or Bundle. writeToParcel stores only the report, and the Parcel constructor, reached
 * through CREATOR, reads it back with the report class's own class loader, so both sides must
 * change together if a field is added.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class EventUpdateReportFilterType implements Parcelable {

    /**
     * The report may be null, since writeParcelable and readParcelable round-trip a null value.
     */
    public WorkSheetReport mWorkSheetReport;

    public EventUpdateReportFilterType(WorkSheetReport workSheetReport) {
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

    protected EventUpdateReportFilterType(Parcel in) {
        this.mWorkSheetReport = in.readParcelable(WorkSheetReport.class.getClassLoader());
    }

    public static final Creator<EventUpdateReportFilterType> CREATOR = new Creator<EventUpdateReportFilterType>() {
        @Override
        public EventUpdateReportFilterType createFromParcel(Parcel source) {
            return new EventUpdateReportFilterType(source);
        }

        @Override
        public EventUpdateReportFilterType[] newArray(int size) {
            return new EventUpdateReportFilterType[size];
        }
    };
}
