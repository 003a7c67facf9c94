/*
 * Models a worksheet report: display setup, id, name, color, chart type, time granularity and date
 * range, plus a table detail, load-state flags and the filter conditions applied to it. Gson fills
 * the annotated fields, while mWorkSheetReportDetail, isFirstLoadDetail, showLoadError and
 * filterControls carry no SerializedName. isH5TypeShow combines reportType,
 * displaySetup.showChartType and the detail to choose between H5 and native drawing. The
 * Parcelable methods write thirteen fields in one order, nesting ReportDisplaySetup,
 * WorkSheetReportDetail and WorkSheetFilterItem through their own parcel formats.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkSheetReport implements Parcelable {

    /**
     * These numbers skip 7 and 14 and differ from WorkSheetFilterItem.DateRangeEnum for the same
     * names (THIS_MONTH is 8 here but 7 there, CUSTOM 20 here but 18 there), so a filter's
     * dateRange value cannot be stored in rangeType as it is.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RangeType{
        public static final int ALL = 0;
        public static final int TODAY = 1;
        public static final int YESTERDAY = 2;
        public static final int TOMORROW = 3;
        public static final int THIS_WEEK = 4;
        public static final int LAST_WEEK = 5;
        public static final int NEXT_WEEK = 6;
        public static final int THIS_MONTH = 8;
        public static final int LAST_MONTH = 9;
        public static final int NEXT_MONTH = 10;
        public static final int THIS_QUARTER = 11;
        public static final int LAST_QUARTER = 12;
        public static final int NEXT_QUARTER = 13;
        public static final int THIS_YEAR = 15;
        public static final int LAST_YEAR = 16;
        public static final int NEXT_YEAR = 17;
        public static final int TODAY_PRE_DAYS = 18;
        public static final int TODAY_LATER_DAYS = 19;
        public static final int CUSTOM = 20;
    }

    /**
     * 1=日，2=周，3=月
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParticleSizeType{
        public static final int DAY = 1;
        public static final int WEEK = 2;
        public static final int MONTH = 3;
    }

    /**
     * isH5TypeShow treats only BAR, LINE, PIE and NUMBER as possibly native; RadarChart,
     * FunnelChart, BarLineChart and PivotTable always select H5.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType{
        public static final int BAR = 1;//条形图
        public static final int LINE = 2;//折线图
        public static final int PIE = 3;//饼图
        public static final int NUMBER = 4;//数字
        public static final int RadarChart = 5;//雷达图
        public static final int FunnelChart = 6;//漏斗图
        public static final int BarLineChart = 7;//柱状折线图
        public static final int PivotTable = 8;//透视表
    }

    @SerializedName("displaySetup")
    public ReportDisplaySetup displaySetup;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    /**
     * 颜色
     */
    @SerializedName("reportColor")
    public String reportColor;

    @SerializedName("reportType")
    public int reportType;

    @SerializedName("particleSizeType")
    public int particleSizeType;

    @SerializedName("rangeType")
    public int rangeType;

    @SerializedName("rangeValue")
    public String rangeValue;


    /**
     * 当rangeType为自定义的时候有用，代表自定义的groupfilterId
     */
    @SerializedName("filterRangeId")
    public String filterRangeId;

    /**
     * 是否是表格详情类型
     * 用到的有表格和透视表两种
     */
    public WorkSheetReportDetail mWorkSheetReportDetail;

    /**
     * 用来判断是否第一次加载表格内容
     */
    public boolean isFirstLoadDetail = true;

    /**
     * 当前父亲图表数据加载失败
     */
    public boolean showLoadError;

    /**
     * 筛选-viewFilter
     * item.filterType
     * item.isNewControl
     * item.values
     * item.value
     * item.controlId
     * item.spliceType
     * item.isNewAddSort
     */
    public ArrayList<WorkSheetFilterItem> filterControls = new ArrayList<>();

    public boolean isH5TypeShow() {
       // && binds tighter than ||, so four alternatives each give true: the detail reports H5; a
       // bar chart with showChartType 2; a line chart with showChartType 2; or any reportType
       // other than BAR, LINE, PIE and NUMBER. For example, PIE with no detail gives false, BAR
       // with showChartType 1 gives false, BAR with displaySetup null gives false unless the
       // detail says H5, and reportType 0 on a fresh object gives true. The null checks keep the
       // showChartType reads from throwing.
       return mWorkSheetReportDetail != null && mWorkSheetReportDetail.isH5TypeShow()
               || reportType == ReportType.BAR && displaySetup != null && displaySetup.showChartType == 2
               || reportType == ReportType.LINE && displaySetup != null && displaySetup.showChartType == 2
               || (reportType != ReportType.BAR && reportType != ReportType.LINE && reportType != ReportType.PIE && reportType != ReportType.NUMBER);
    }

    /**
     * When built through this constructor, isFirstLoadDetail starts true and filterControls starts
     * as an empty list from their initializers.
     */
    public WorkSheetReport() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name with each nested object, which is why the reader
        // passes a class loader; any reordering here needs the same change in the Parcel
        // constructor.
        dest.writeParcelable(this.displaySetup, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.reportColor);
        dest.writeInt(this.reportType);
        dest.writeInt(this.particleSizeType);
        dest.writeInt(this.rangeType);
        dest.writeString(this.rangeValue);
        dest.writeString(this.filterRangeId);
        // The table detail is parcelled with the report even though no SerializedName maps it from
        // JSON.
        dest.writeParcelable(this.mWorkSheetReportDetail, flags);
        dest.writeByte(this.isFirstLoadDetail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showLoadError ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.filterControls);
    }

    /**
     * Instance initializers run first, so isFirstLoadDetail is briefly true and filterControls a
     * new list; both are then replaced by the parcelled values.
     */
    protected WorkSheetReport(Parcel in) {
        this.displaySetup = in.readParcelable(ReportDisplaySetup.class.getClassLoader());
        this.id = in.readString();
        this.name = in.readString();
        this.reportColor = in.readString();
        this.reportType = in.readInt();
        this.particleSizeType = in.readInt();
        this.rangeType = in.readInt();
        this.rangeValue = in.readString();
        this.filterRangeId = in.readString();
        this.mWorkSheetReportDetail = in.readParcelable(WorkSheetReportDetail.class.getClassLoader());
        this.isFirstLoadDetail = in.readByte() != 0;
        this.showLoadError = in.readByte() != 0;
        // Pairs with writeTypedList and WorkSheetFilterItem.CREATOR, so that class's
        // eighteen-field layout is part of this format.
        this.filterControls = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    /**
     * Android rebuilds reports from a Parcel through this field, which hands each Parcel to the
     * protected constructor.
     */
    public static final Parcelable.Creator<WorkSheetReport> CREATOR = new Parcelable.Creator<WorkSheetReport>() {
        @Override
        public WorkSheetReport createFromParcel(Parcel source) {
            return new WorkSheetReport(source);
        }

        @Override
        public WorkSheetReport[] newArray(int size) {
            return new WorkSheetReport[size];
        }
    };
}
