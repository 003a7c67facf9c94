/*
 * Holds one report's chart data and display settings, filled by Gson from the JSON keys in the
 * SerializedName annotations and passed between Android components as a Parcelable. The Parcel
 * constructor reads values in exactly the order writeToParcel writes them, so adding, removing or
 * moving a parceled field means changing both methods in step. The helper methods read flags from
 * the nested displaySetup and combine them with reportType to choose how the report is shown.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetReportDetail implements Parcelable {

    /**
     * Source retention means these constants leave no trace in compiled code, and the annotation
     * is not applied to normType, so that field accepts any int; the values run 1 to 4, leaving 0
     * outside the set.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NormaType {

        int SUM = 1;
        int MAX = 2;
        int MIN = 3;
        int AVERAGE = 4;

    }

    @SerializedName("contrastMap")
    public ArrayList<ReportMap> contrastMap;

    @SerializedName("contrastNumber")
    public double contrastNumber;

    @SerializedName("displaySetup")
    public ReportDisplaySetup displaySetup;

    @SerializedName("map")
    public ArrayList<ReportMap> map;

    @SerializedName("normType")
    public int normType;

    @SerializedName("number")
    public double number;

    @SerializedName("reportType")
    public int reportType;

    @SerializedName("yaxisName")
    public String yaxisName;

    @SerializedName("xaxisName")
    public String xaxisName;

    @SerializedName("aggregations")
    public List<ReportChartData> aggregations;

    @SerializedName("particleSizeType")
    public int particleSizeType;

    @SerializedName("rangeType")
    public int rangeType;

    @SerializedName("rangeValue")
    public String rangeValue;

    @SerializedName("name")
    public String name;

    /**
     * Gson fills this from the JSON key appId, not from a key matching the field name.
     */
    @SerializedName("appId")
    public String mWorkSheetId;

    @SerializedName("status")
    public int status;

    /**
     * Has no SerializedName, so under Gson's default naming policy it is matched by its own field
     * name.
     */
    public String reportId;

    @SerializedName("reportColor")
    public String reportColor;

    @SerializedName("filterRangeId")
    public String filterRangeId;

    @SerializedName("ydot")
    public int mYDot;

    /**
     * Field initializers run in every constructor, so an instance built by Gson without this key,
     * or rebuilt from a Parcel, starts with an empty list; the parcel methods neither write nor
     * read this field.
     */
    @SerializedName("yaxisList")
    public ArrayList<ReportYaxisList> yAxisList = new ArrayList<>();

    public WorkSheetReportDetail() {
    }

    /**
     * This and the two helpers below return false when displaySetup is null, so callers need no
     * null check of their own.
     */
    public boolean isShowPercent() {
        return displaySetup != null && displaySetup.showPercent;
    }

    public boolean isShowDimeon() {
        return displaySetup != null && displaySetup.showDimension;
    }

    public boolean isShowNumber() {
        return displaySetup != null && displaySetup.showNumber;
    }

    /**
     * && binds tighter than ||, so this is true in two cases: a BAR or LINE report whose
     * displaySetup has showChartType 2, or any reportType other than BAR, LINE, PIE and NUMBER,
     * whatever displaySetup holds. For example, BAR with showChartType 1 gives false, PIE or
     * NUMBER always gives false, and a null displaySetup gives false for BAR and LINE but true for
     * other types.
     */
    public boolean isH5TypeShow() {
        return reportType == WorkSheetReport.ReportType.BAR && displaySetup != null && displaySetup.showChartType == 2 ||
                reportType == WorkSheetReport.ReportType.LINE && displaySetup != null && displaySetup.showChartType == 2 ||
                !(reportType == WorkSheetReport.ReportType.BAR || reportType == WorkSheetReport.ReportType.LINE || reportType == WorkSheetReport.ReportType.PIE || reportType == WorkSheetReport.ReportType.NUMBER);
    }

    protected WorkSheetReportDetail(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so contrastMap, map and
        // aggregations can come back null.
        contrastMap = in.createTypedArrayList(ReportMap.CREATOR);
        contrastNumber = in.readDouble();
        // The class loader of ReportDisplaySetup is used to find its CREATOR; a null setup written
        // by writeToParcel reads back as null.
        displaySetup = in.readParcelable(ReportDisplaySetup.class.getClassLoader());
        map = in.createTypedArrayList(ReportMap.CREATOR);
        normType = in.readInt();
        number = in.readDouble();
        reportType = in.readInt();
        yaxisName = in.readString();
        xaxisName = in.readString();
        aggregations = in.createTypedArrayList(ReportChartData.CREATOR);
        particleSizeType = in.readInt();
        rangeType = in.readInt();
        rangeValue = in.readString();
        name = in.readString();
        mWorkSheetId = in.readString();
        status = in.readInt();
        reportId = in.readString();
        reportColor = in.readString();
        filterRangeId = in.readString();
        mYDot = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor exactly, since Parcel stores values by
        // position, not by name.
        dest.writeTypedList(contrastMap);
        dest.writeDouble(contrastNumber);
        dest.writeParcelable(displaySetup, flags);
        dest.writeTypedList(map);
        dest.writeInt(normType);
        dest.writeDouble(number);
        dest.writeInt(reportType);
        dest.writeString(yaxisName);
        dest.writeString(xaxisName);
        dest.writeTypedList(aggregations);
        dest.writeInt(particleSizeType);
        dest.writeInt(rangeType);
        dest.writeString(rangeValue);
        dest.writeString(name);
        dest.writeString(mWorkSheetId);
        dest.writeInt(status);
        dest.writeString(reportId);
        dest.writeString(reportColor);
        dest.writeString(filterRangeId);
        dest.writeInt(mYDot);
    }

    public static final Creator<WorkSheetReportDetail> CREATOR = new Creator<WorkSheetReportDetail>() {
        @Override
        public WorkSheetReportDetail createFromParcel(Parcel in) {
            return new WorkSheetReportDetail(in);
        }

        @Override
        public WorkSheetReportDetail[] newArray(int size) {
            return new WorkSheetReportDetail[size];
        }
    };
}
