/*
 * Holds only a report id, serialised by Gson under reportId and parceled as a single string, so a
 * null id is written and read back as null.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetReportRequestOnlyId implements Parcelable {
    @SerializedName("reportId")
    public  String reportId;

    /**
     * Gson and callers use this empty constructor; reportId stays null until it is set.
     */
    public WorkSheetReportRequestOnlyId(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reportId);
    }

    protected WorkSheetReportRequestOnlyId(Parcel in) {
        this.reportId = in.readString();
    }

    public static final Creator<WorkSheetReportRequestOnlyId> CREATOR = new Creator<WorkSheetReportRequestOnlyId>() {
        @Override
        public WorkSheetReportRequestOnlyId createFromParcel(Parcel source) {
            return new WorkSheetReportRequestOnlyId(source);
        }

        @Override
        public WorkSheetReportRequestOnlyId[] newArray(int size) {
            return new WorkSheetReportRequestOnlyId[size];
        }
    };
}
