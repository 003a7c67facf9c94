/*
 * Holds the sort order, search scope, unread flag and per-control filter values chosen for a list
 * of worksheet records. It also turns them into JSON-like strings with unquoted keys.
 * addOrUpdateFilterControls edits the control list, getSortValue and getFilterString serialise the
 * state, and isSame compares two filters through those strings. clone copies the control list
 * deeply so a copy can be edited without touching this filter, and the Parcel methods let the
 * state pass between Android components.
 */
package com.lorbedor.domain.viewdata.worksheet.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 筛选实体
 */

public class WorksheetRecordFilter implements Parcelable, Cloneable {

    // 创建时间
    public static String CREATE_TIME_SOURCE_ID = "ctime";
    // 更新时间
    public static String LATEST_CHANGE_TIME_SOURCE_ID = "utime";
    // 排序字段ID
    public String mSortId = CREATE_TIME_SOURCE_ID;
    // 是否正序
    public boolean mSortAsc = false;
    // 排序project：controlName（Other View Case）
    public String mSortTitle;
    // 控件值（Other View Case）
    public String mSortValue;
    // 控件类型(Other View Case)
    public String mSortType;
    // 显示全部 or 我的记录
    public int mSearchType = SearchType.ALL;
    // 选择记录高级筛选筛选(我的未读)
    public boolean mIsUnread = false;
    // 控件信息
    public ArrayList<WorksheetRecordFilterEntity> mFilterControls = new ArrayList<>();

    /**
     * Returns a copy with a new control list whose entries are cloned entities with their own
     * value arrays, so edits to the copy leave this filter alone; strings are shared. Any
     * exception is printed and null is returned, so callers should check the result.
     */
    @Override
    public WorksheetRecordFilter clone() {
        try {
            WorksheetRecordFilter obj = (WorksheetRecordFilter) super.clone();
            obj.mSortId = mSortId;
            obj.mSortAsc = mSortAsc;
            obj.mSortTitle = mSortTitle;
            obj.mSortValue = mSortValue;
            obj.mSortType = mSortType;
            obj.mSearchType = mSearchType;
            obj.mIsUnread = mIsUnread;
            // super.clone only copies the list reference, so a fresh list is built here.
            obj.mFilterControls = new ArrayList<>();
            for (WorksheetRecordFilterEntity entity : mFilterControls) {
                obj.mFilterControls.add(entity.clone());
            }
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The argument must not be null. Control order matters, because the serialised strings are
     * compared. Filters holding the same controls in a different order are not the same.
     * mSortTitle and mSortValue take no part.
     */
    public boolean isSame(WorksheetRecordFilter filter) {
        return filter.mSearchType == mSearchType &&
                filter.mIsUnread == mIsUnread &&
                filter.getFilterString().equals(getFilterString()) &&
                filter.getSortValue().equals(getSortValue());
    }

    /**
     * Example: mSortId "ctime", empty mSortType and mSortAsc false give
     * [{controlid:"ctime",isAsc:"false"}].
     */
    public String getSortValue() {
        StringBuilder sb = new StringBuilder();
        sb.append("[{");
        sb.append("controlid:\"").append(mSortId);
        // TextUtils.isEmpty is true for both null and "", so the datatype key is dropped after
        // reset.
        if (!TextUtils.isEmpty(mSortType)) {
            sb.append("\",datatype:\"").append(mSortType);
        }
        sb.append("\",isAsc:\"").append(mSortAsc);
        sb.append("\"}]");
        return sb.toString();
    }

    /**
     * Keeps one entry per control id. Null or empty values remove the first entry with that id;
     * otherwise the first match gets the new values, or a new entry is appended. An existing entry
     * keeps its old dataType.
     */
    public void addOrUpdateFilterControls(String controlId, int dataType, String[]
            values) {
        if (values == null || values.length == 0) {
            for (WorksheetRecordFilterEntity filterEntity : mFilterControls) {
                if (filterEntity.mControlId.equals(controlId)) {
                    mFilterControls.remove(filterEntity);
                    // Breaking right after remove stops the for-each before its iterator advances
                    // over the changed list.
                    break;
                }
            }
            return;
        }

        boolean isNeedAdd = true;
        for (WorksheetRecordFilterEntity filterEntity : mFilterControls) {
            if (filterEntity.mControlId.equals(controlId)) {
                // The array is stored by reference, not copied.
                filterEntity.mValues = values;
                isNeedAdd = false;
                break;
            }
        }
        if (isNeedAdd) {
            mFilterControls.add(new WorksheetRecordFilterEntity(controlId, dataType, values));
        }
    }

    /**
     * Example: one entry with id "a1", type 2 and values {"x"} gives
     * [{controlid:"a1",datatype:"2",values:["x"],minvalue:"",maxvalue:""}].
     */
    public String getFilterString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Gson gson = new Gson();
        for (WorksheetRecordFilterEntity entity : mFilterControls) {
            sb.append("{controlid:\"").append(entity.mControlId);
            sb.append("\",datatype:\"").append(entity.mDataType);
            // Gson writes the String[] as a JSON array such as ["x","y"], or null for a null
            // array.
            sb.append("\",values:").append(gson.toJson(entity.mValues));
            sb.append(",minvalue:\"\",maxvalue:\"\"},");
        }
        // 去掉末尾多余的逗号
        if (sb.length() > 1) {
            // Each entry ends with a comma, so the last one is cut; with no entries the builder
            // holds only "[" and the result is "[]".
            sb.replace(sb.length() - 1, sb.length(), "");
        }
        sb.append("]");
        return sb.toString();
    }

    public WorksheetRecordFilter() {
    }

    /**
     * Source-retention int constants for mSearchType; ALL is the default and what reset restores.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchType {
        int ALL = 1;
        int MY_CREATE = 2;
    }

    /**
     * Clears the list in place, so any other holder of the same list sees it emptied. mSortTitle
     * is left as it is. After this call isFirstStatus returns true.
     */
    public void reset() {
        mSearchType = SearchType.ALL;
        mSortId = CREATE_TIME_SOURCE_ID;
        mSortAsc = false;
        mSortType = "";
        mSortValue = "";
        mIsUnread = false;
        mFilterControls.clear();
    }

    /**
     * mSortType, mSortTitle and mSortValue are not checked, so a filter with only these changed
     * still counts as first status.
     */
    public boolean isFirstStatus() {
        return mSortId.equals(CREATE_TIME_SOURCE_ID) && !mSortAsc && mSearchType == SearchType.ALL && mFilterControls.isEmpty() && !mIsUnread;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are read back by position, so this order must match the Parcel constructor
        // exactly; each boolean is sent as one byte.
        dest.writeString(this.mSortId);
        dest.writeByte(this.mSortAsc ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSortTitle);
        dest.writeString(this.mSortValue);
        dest.writeString(this.mSortType);
        dest.writeInt(this.mSearchType);
        dest.writeByte(this.mIsUnread ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mFilterControls);
    }

    protected WorksheetRecordFilter(Parcel in) {
        this.mSortId = in.readString();
        this.mSortAsc = in.readByte() != 0;
        this.mSortTitle = in.readString();
        this.mSortValue = in.readString();
        this.mSortType = in.readString();
        this.mSearchType = in.readInt();
        this.mIsUnread = in.readByte() != 0;
        // Builds a new ArrayList, rebuilding each entry through the entity's CREATOR.
        this.mFilterControls = in.createTypedArrayList(WorksheetRecordFilterEntity.CREATOR);
    }

    public static final Parcelable.Creator<WorksheetRecordFilter> CREATOR = new Parcelable
            .Creator<WorksheetRecordFilter>() {
        @Override
        public WorksheetRecordFilter createFromParcel(Parcel source) {
            return new WorksheetRecordFilter(source);
        }

        @Override
        public WorksheetRecordFilter[] newArray(int size) {
            return new WorksheetRecordFilter[size];
        }
    };
}
