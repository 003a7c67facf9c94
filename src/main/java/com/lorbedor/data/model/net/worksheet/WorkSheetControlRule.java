/*
 * Groups a list of control ids with an int type, a worksheet id and a list of filter items. These
 * are read from JSON under the keys controlIds, type, worksheetId and filters, and moved between
 * components through a Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class WorkSheetControlRule implements Parcelable {


    @SerializedName("controlIds")
    public ArrayList<String> mControlIds;

    /**
     * Kept as a raw int; this class defines no values for it.
     */
    @SerializedName("type")
    public int mType;

    @SerializedName("worksheetId")
    public String mWorkSheetId;

    @SerializedName("filters")
    public ArrayList<WorkSheetFilterItem> mFilters;

    public WorkSheetControlRule() {
    }

    /**
     * Reads in the same order writeToParcel writes: the id list, the type, the worksheet id, then
     * the filters rebuilt through WorkSheetFilterItem.CREATOR. A null list on either side comes
     * back null.
     */
    protected WorkSheetControlRule(Parcel in) {
        mControlIds = in.createStringArrayList();
        mType = in.readInt();
        mWorkSheetId = in.readString();
        mFilters = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.mControlIds);
        dest.writeInt(this.mType);
        dest.writeString(this.mWorkSheetId);
        dest.writeTypedList(this.mFilters);
    }

    public static final Parcelable.Creator<WorkSheetControlRule> CREATOR = new Parcelable.Creator<WorkSheetControlRule>() {
        @Override
        public WorkSheetControlRule createFromParcel(Parcel source) {
            return new WorkSheetControlRule(source);
        }

        @Override
        public WorkSheetControlRule[] newArray(int size) {
            return new WorkSheetControlRule[size];
        }
    };
}
