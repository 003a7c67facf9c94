/*
 * Holds one control's filter: its id, data type and chosen string values, as kept in
 * WorksheetRecordFilter's control list. clone gives a copy with its own values array, which the
 * filter's deep copy relies on. The Parcel constructor reads fields in the same order
 * writeToParcel writes them.
 */
package com.lorbedor.domain.viewdata.worksheet.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public class WorksheetRecordFilterEntity implements Parcelable, Cloneable {

    // 控件ID
    public String mControlId;
    // 控件类型
    public int mDataType;
    // 筛选值
    public String[] mValues;

    /**
     * Copies the values array element by element through a list view; a null array stays null. If
     * cloning fails the trace is printed and null is returned. Being protected, it is reachable
     * from classes in this package such as WorksheetRecordFilter.
     */
    @Override
    protected WorksheetRecordFilterEntity clone() {
        WorksheetRecordFilterEntity obj = null;
        try {
            obj = (WorksheetRecordFilterEntity) super.clone();
            obj.mControlId = mControlId;
            obj.mDataType = mDataType;
            if (mValues != null) {
                List<String> valueList = Arrays.asList(mValues);
                obj.mValues = new String[valueList.size()];
                for (int i = 0; i < valueList.size(); i++) {
                    obj.mValues[i] = valueList.get(i);
                }
            } else {
                obj.mValues = null;
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * The array is kept without copying, so later changes to it by the caller show through.
     */
    public WorksheetRecordFilterEntity(String controlId, int dataType, String[] values) {
        mControlId = controlId;
        mDataType = dataType;
        mValues = values;
    }

    public WorksheetRecordFilterEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeInt(this.mDataType);
        // writeStringArray also accepts null, and createStringArray then reads it back as null.
        dest.writeStringArray(this.mValues);
    }

    protected WorksheetRecordFilterEntity(Parcel in) {
        this.mControlId = in.readString();
        this.mDataType = in.readInt();
        this.mValues = in.createStringArray();
    }

    public static final Parcelable.Creator<WorksheetRecordFilterEntity> CREATOR = new Parcelable.Creator<WorksheetRecordFilterEntity>() {
        @Override
        public WorksheetRecordFilterEntity createFromParcel(Parcel source) {
            return new WorksheetRecordFilterEntity(source);
        }

        @Override
        public WorksheetRecordFilterEntity[] newArray(int size) {
            return new WorksheetRecordFilterEntity[size];
        }
    };
}
