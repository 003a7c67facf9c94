/*
 * Models the y-axis setting of a report, mapped by Gson from JSON: the control, its calculation
 * normType, name and type, magnitude, decimal dot, suffix, ydot and sort type. Unlike the other
 * report models it is not Parcelable, so it cannot go into a Bundle or Intent as it is.
 */
package com.lorbedor.data.model.net.worksheet.report;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ReportYaxisList {
    /**
     * 字段
     */
    @SerializedName("controlId")
    public String controlId;

    /**
     * 计算方式
     */
    @SerializedName("normType")
    public int normType;

    @SerializedName("controlName")
    public String controlName;

    /**
     * 分割数
     */
    @SerializedName("magnitude")
    public int magnitude;

    /**
     * 小数位
     */
    @SerializedName("dot")
    public int dot;

    /**
     * 统计后缀
     */
    @SerializedName("suffix")
    public String suffix;

    /**
     * 排序 ydot
     */
    @SerializedName("ydot")
    public String ydot;

    /**
     * 排序方式
     */
    @SerializedName("sortType")
    public int sortType;

    @SerializedName("controlType")
    public int controlType;



    /**
     * Auto is 0, so a magnitude absent from the JSON keeps the int default and reads as Auto.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MagnitudeType {
        static final int Auto = 0;
        static final int NoFormat = 1;
        static final int K = 2;
        static final int W = 3;
        static final int M = 4;
        static final int Y = 5;
        static final int B = 6;
    }
}
