/*
 * Holds the display options of one report chart, all mapped by Gson from JSON: contrast and
 * lifecycle settings, stacking, accumulation, axis font style, total and legend display, funnel
 * labels, empty-dimension handling and the showChartType switch between native and H5 drawing. The
 * nested annotations only name the int values used in fontStyle and mLegendType. WorkSheetReport
 * holds one of these and reads showChartType in isH5TypeShow. The Parcelable methods copy all
 * sixteen fields in one fixed order.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 显示设置
 */
public class ReportDisplaySetup implements Parcelable {

    /**
     * 对比
     */
    @SerializedName("contrastType")
    public int contrastType;

    /**
     * 对比-环比
     */
    @SerializedName("isLifecycle")
    public boolean isLifecycle;

    /**
     * 堆叠
     */
    @SerializedName("isPile")
    public boolean isPile;

    /**
     * 占比
     */
    @SerializedName("isPerPile")
    public boolean isPerPile;


    /**
     * 从今天开始
     */
    @SerializedName("isToday")
    public boolean isToday;

    @SerializedName("lifecycleValue")
    public double lifecycleValue;

    /**
     * 累计
     */
    @SerializedName("isAccumulate")
    public boolean isAccumulate;


    /**
     * 字体风格
     */
    @SerializedName("fontStyle")
    public int fontStyle = FontStyle.ROTATE;

    /**
     * 总计
     * 饼图、漏斗图专用
     */
    @SerializedName("showTotal")
    public boolean mShowTotal;

    /**
     * 图例
     * 饼图、漏斗图专用
     */
    @SerializedName("showLegend")
    public boolean mShowLegend;

    /**
     * 图例显示类型
     * 饼图、漏斗图专用
     */
    @SerializedName("legendType")
    public int mLegendType;

    /**
     * 维度
     * 漏斗图专用
     */
    @SerializedName("showDimension")
    public boolean showDimension;

    /**
     * 维度值
     * 漏斗图专用
     */
    @SerializedName("showNumber")
    public boolean showNumber;

    /**
     * 占比
     * 漏斗图专用
     */
    @SerializedName("showPercent")
    public boolean showPercent;


    /**
     * 维度为空
     * 折线 柱状图专用
     */
    @SerializedName("xaxisEmpty")
    public boolean xaxisEmpty;

    /**
     * 用来记录是否是H5表示的
     * 0或者1的时候显示原生
     * 2显示H5
     */
    @SerializedName("showChartType")
    public int showChartType;

    /**
     * When built through this constructor, fontStyle starts at ROTATE (1) from its initializer and
     * every other field at 0 or false; JSON values then replace whatever keys are present.
     */
    public ReportDisplaySetup() {
    }

    /**
     * 字体风格
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontStyle {
        /**
         * Members of an annotation type are implicitly public static final, so LINE and ROTATE are
         * constants just like the explicitly marked ones in the other annotations.
         */
        int LINE = 0;
        int ROTATE = 1;
    }

    /**
     * Starts at 1, so an mLegendType left at 0 matches no legend position.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LegendType {
        static final int Top = 1;
        static final int Left = 2;
        static final int Bottom = 3;
        static final int Right = 4;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sixteen values in this order; the Parcel constructor reads them one for one, with every
        // boolean as a 1/0 byte.
        dest.writeInt(this.contrastType);
        dest.writeByte(this.isLifecycle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPerPile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isToday ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.lifecycleValue);
        dest.writeByte(this.isAccumulate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fontStyle);
        dest.writeByte(this.mShowTotal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mShowLegend ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mLegendType);
        dest.writeByte(this.showDimension ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showNumber ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showPercent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.xaxisEmpty ? (byte) 1 : (byte) 0);
        // WorkSheetReport.isH5TypeShow compares this value with 2 for bar and line charts.
        dest.writeInt(this.showChartType);
    }

    /**
     * The fontStyle initializer runs before this body but is overwritten by the stored int, so a
     * parcelled LINE (0) comes back as 0, not ROTATE.
     */
    protected ReportDisplaySetup(Parcel in) {
        this.contrastType = in.readInt();
        this.isLifecycle = in.readByte() != 0;
        this.isPile = in.readByte() != 0;
        this.isPerPile = in.readByte() != 0;
        this.isToday = in.readByte() != 0;
        this.lifecycleValue = in.readDouble();
        this.isAccumulate = in.readByte() != 0;
        this.fontStyle = in.readInt();
        this.mShowTotal = in.readByte() != 0;
        this.mShowLegend = in.readByte() != 0;
        this.mLegendType = in.readInt();
        this.showDimension = in.readByte() != 0;
        this.showNumber = in.readByte() != 0;
        this.showPercent = in.readByte() != 0;
        this.xaxisEmpty = in.readByte() != 0;
        this.showChartType = in.readInt();
    }

    public static final Parcelable.Creator<ReportDisplaySetup> CREATOR = new Parcelable.Creator<ReportDisplaySetup>() {
        @Override
        public ReportDisplaySetup createFromParcel(Parcel source) {
            return new ReportDisplaySetup(source);
        }

        @Override
        public ReportDisplaySetup[] newArray(int size) {
            return new ReportDisplaySetup[size];
        }
    };
}
