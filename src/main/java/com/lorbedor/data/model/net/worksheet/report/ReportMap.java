/*
 * Models one named series of a report: a key string, its list of ReportChartData points, and the
 * decimal-place count mYDot, which Gson reads from the JSON key "dot". Parcelling writes the three
 * fields in order and nests the points through ReportChartData's own parcel format.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportMap implements Parcelable {

    /**
     * value : [{"x":"2017/6/1","v":4,"rows":emptyList}]
     */

    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public ArrayList<ReportChartData> value;

    /**
     * 小数点位数
     */
    @SerializedName("dot")
    public int mYDot;


    public ReportMap() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeTypedList(this.value);
        dest.writeInt(this.mYDot);
    }

    protected ReportMap(Parcel in) {
        this.key = in.readString();
        // Uses ReportChartData.CREATOR to match the writeTypedList call in writeToParcel.
        this.value = in.createTypedArrayList(ReportChartData.CREATOR);
        this.mYDot = in.readInt();
    }

    public static final Parcelable.Creator<ReportMap> CREATOR = new Parcelable.Creator<ReportMap>() {
        @Override
        public ReportMap createFromParcel(Parcel source) {
            return new ReportMap(source);
        }

        @Override
        public ReportMap[] newArray(int size) {
            return new ReportMap[size];
        }
    };
}
