/*
 * Holds one related-row value picked in a filter condition as a pair of strings that Gson fills
 * from the JSON keys "id" and "name". The Parcelable part writes mRowId then mRowName, and the
 * Parcel constructor reads them back in that same order, so an instance can be passed between
 * Android components intact.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 工作表筛选 筛选条件的 关联控件 设置的值部分
 * 关联控件 筛选条件 设置的值 数据模型
 */

public class RelevanceRowFilterBean implements Parcelable {

    @SerializedName("id")
    public String mRowId;

    @SerializedName("name")
    public String mRowName;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRowId);
        dest.writeString(this.mRowName);
    }

    public RelevanceRowFilterBean() {
    }

    /**
     * Reads must follow the write order in writeToParcel; swapping either side alone would
     * exchange id and name after a round trip.
     */
    protected RelevanceRowFilterBean(Parcel in) {
        this.mRowId = in.readString();
        this.mRowName = in.readString();
    }

    public static final Parcelable.Creator<RelevanceRowFilterBean> CREATOR = new Parcelable.Creator<RelevanceRowFilterBean>() {
        @Override
        public RelevanceRowFilterBean createFromParcel(Parcel source) {
            return new RelevanceRowFilterBean(source);
        }

        @Override
        public RelevanceRowFilterBean[] newArray(int size) {
            return new RelevanceRowFilterBean[size];
        }
    };
}
