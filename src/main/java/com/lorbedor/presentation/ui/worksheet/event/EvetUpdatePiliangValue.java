/*
 * Groups four strings (a worksheet id, a view id, row ids and a values string named as JSON) into
 * one Parcelable without parsing any of them. They are written and read in declaration order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EvetUpdatePiliangValue implements Parcelable {
    public String mWorkSheetId;
    public String mViewId;
    /**
     * A single String, so any set of row ids stays in whatever encoded form the caller chose.
     */
    public String mRowIds;
    public String mValuesJson;


    public EvetUpdatePiliangValue(String workSheetId, String viewId, String rowIds, String valuesJson) {
        mWorkSheetId = workSheetId;
        mViewId = viewId;
        mRowIds = rowIds;
        mValuesJson = valuesJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mWorkSheetId);
        dest.writeString(this.mViewId);
        dest.writeString(this.mRowIds);
        dest.writeString(this.mValuesJson);
    }

    /**
     * Leaves all four strings null; they parcel and read back as null.
     */
    public EvetUpdatePiliangValue() {
    }

    protected EvetUpdatePiliangValue(Parcel in) {
        this.mWorkSheetId = in.readString();
        this.mViewId = in.readString();
        this.mRowIds = in.readString();
        this.mValuesJson = in.readString();
    }

    public static final Parcelable.Creator<EvetUpdatePiliangValue> CREATOR = new Parcelable.Creator<EvetUpdatePiliangValue>() {
        @Override
        public EvetUpdatePiliangValue createFromParcel(Parcel source) {
            return new EvetUpdatePiliangValue(source);
        }

        @Override
        public EvetUpdatePiliangValue[] newArray(int size) {
            return new EvetUpdatePiliangValue[size];
        }
    };
}
