/*
 * Represents one data point of a report chart: a string x, a double v and a list of row strings
 * that Gson fills from the same-named JSON keys. mLabels, mNotLegend, isContrast and pieColor
 * carry no SerializedName annotation. writeToParcel and the Parcel constructor carry all seven
 * fields in the same order, with booleans as single bytes, and ReportMap nests lists of these
 * points through CREATOR.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportChartData implements Parcelable {

    /**
     * x : 1月
     * v : 1.0
     * rows : []
     */

    @SerializedName("x")
    public String x;

    @SerializedName("v")
    public double v;

    @SerializedName("rows")
    public List<String> rows;

    public String mLabels;
    public boolean mNotLegend;
    public boolean isContrast;
    public String pieColor;

    public ReportChartData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.x);
        dest.writeDouble(this.v);
        dest.writeStringList(this.rows);
        dest.writeString(this.mLabels);
        dest.writeByte(this.mNotLegend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isContrast ? (byte) 1 : (byte) 0);
        dest.writeString(this.pieColor);
    }

    /**
     * The read order mirrors writeToParcel field for field; v is read with readDouble, so it must
     * stay written with writeDouble.
     */
    protected ReportChartData(Parcel in) {
        this.x = in.readString();
        this.v = in.readDouble();
        this.rows = in.createStringArrayList();
        this.mLabels = in.readString();
        this.mNotLegend = in.readByte() != 0;
        this.isContrast = in.readByte() != 0;
        this.pieColor = in.readString();
    }

    public static final Parcelable.Creator<ReportChartData> CREATOR = new Parcelable.Creator<ReportChartData>() {
        @Override
        public ReportChartData createFromParcel(Parcel source) {
            return new ReportChartData(source);
        }

        @Override
        public ReportChartData[] newArray(int size) {
            return new ReportChartData[size];
        }
    };
}
