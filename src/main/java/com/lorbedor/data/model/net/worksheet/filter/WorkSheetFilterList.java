/*
 * Models a saved worksheet filter: its id, name, worksheet, personal-or-public type, creator and
 * the ordered list of WorkSheetFilterItem conditions, filled by Gson from JSON. isSelected has no
 * SerializedName and records whether the filter is currently chosen. equals and hashCode both
 * depend on filterId alone, so list lookups and hash sets treat two objects with the same id as
 * one filter whatever their names, items or selection. Parcelling writes seven fields in a fixed
 * order and rebuilds items through WorkSheetFilterItem.CREATOR.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 工作表筛选
 */

public class WorkSheetFilterList implements Parcelable {
    /**
     * 筛选ID
     */
    @SerializedName("filterId")
    public String filterId;

    /**
     * 筛选名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 工作表ID
     */
    @SerializedName("worksheetId")
    public String worksheetId;

    /**
     * 筛选类型
     * 1.个人筛选 2. 公共筛选
     */
    @SerializedName("type")
    public int type;

    /**
     * 控件创建人的accountId
     * 个人筛选的情况下
     */
    @SerializedName("createAccountId")
    public String createAccountId;

    /**
     * 筛选列表
     */
    @SerializedName("items")
    public ArrayList<WorkSheetFilterItem> items;

    /**
     * 当前是否选中
     */
    public boolean isSelected;

    public WorkSheetFilterList() {
    }

    /**
     * A fresh object has type 0, which matches neither constant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetFilterType {
        //个人筛选
        static final int PERSONAL = 1;
        //公共筛选
        static final int PUBLIC = 2;
    }


    /**
     * Equality looks only at filterId. Objects of another type, or null, are never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WorkSheetFilterList)) return false;
        WorkSheetFilterList bean = (WorkSheetFilterList) obj;
        // Two null ids also compare equal; for example two objects with filterId null and
        // different names count as the same filter.
        return filterId == null ? bean.filterId == null : filterId.equals(bean.filterId);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal ids give equal hashes, and every null id hashes to 0.
        return filterId != null ? filterId.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filterId);
        dest.writeString(this.name);
        dest.writeString(this.worksheetId);
        dest.writeInt(this.type);
        dest.writeString(this.createAccountId);
        // Each condition is written by WorkSheetFilterItem's own writeToParcel, so a change to
        // that layout changes this format as well.
        dest.writeTypedList(this.items);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetFilterList(Parcel in) {
        this.filterId = in.readString();
        this.name = in.readString();
        this.worksheetId = in.readString();
        this.type = in.readInt();
        this.createAccountId = in.readString();
        this.items = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<WorkSheetFilterList> CREATOR = new Creator<WorkSheetFilterList>() {
        @Override
        public WorkSheetFilterList createFromParcel(Parcel source) {
            return new WorkSheetFilterList(source);
        }

        @Override
        public WorkSheetFilterList[] newArray(int size) {
            return new WorkSheetFilterList[size];
        }
    };
}
