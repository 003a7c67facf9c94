/*
 * Groups a report id with its range, particle size, filter range and filter control values,
 * serialised by Gson under the listed keys and passed between components as a Parcelable. Reading
 * mirrors writing field by field, with filterControls last on both sides, so any new field must go
 * into the same slot in both methods.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.List;

public class WorkSheetReportRequest implements Parcelable {
    @SerializedName("filterRangeId")
    public String filterRangeId;

    @SerializedName("particleSizeType")
    public int particleSizeType;

    @SerializedName("rangeType")
    public int rangeType;

    @SerializedName("rangeValue")
    public String rangeValue;

    @SerializedName("reportId")
    public String reportId;

    @SerializedName("filterControls")
    public List<WorkSheetFilterItem> filterControls;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filterRangeId);
        dest.writeInt(this.particleSizeType);
        dest.writeInt(this.rangeType);
        dest.writeString(this.rangeValue);
        dest.writeString(this.reportId);
        // Typed list of WorkSheetFilterItem; a null list is written as null and
        // createTypedArrayList returns null for it on the way back.
        dest.writeTypedList(this.filterControls);
    }

    public WorkSheetReportRequest() {
    }

    /**
     * Reads positions in the same order as writeToParcel; reading the two ints in a different
     * order would silently swap particleSizeType and rangeType.
     */
    protected WorkSheetReportRequest(Parcel in) {
        this.filterRangeId = in.readString();
        this.particleSizeType = in.readInt();
        this.rangeType = in.readInt();
        this.rangeValue = in.readString();
        this.reportId = in.readString();
        this.filterControls = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    public static final Parcelable.Creator<WorkSheetReportRequest> CREATOR = new Parcelable.Creator<WorkSheetReportRequest>() {
        @Override
        public WorkSheetReportRequest createFromParcel(Parcel source) {
            return new WorkSheetReportRequest(source);
        }

        @Override
        public WorkSheetReportRequest[] newArray(int size) {
            return new WorkSheetReportRequest[size];
        }
    };
}
