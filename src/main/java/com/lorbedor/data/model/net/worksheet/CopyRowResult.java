/*
 * Wraps one WorkSheetRecordHistoryEntity, which Gson reads from the JSON key successCount. The
 * wrapper can be sent through a Parcel as a single nested parcelable.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CopyRowResult implements Parcelable {

    @SerializedName("successCount")
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null entity is written as a null marker. The constructor then reads it back as null
        // through the entity's class loader.
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
    }

    public CopyRowResult() {
    }

    protected CopyRowResult(Parcel in) {
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<CopyRowResult> CREATOR = new Parcelable.Creator<CopyRowResult>() {
        @Override
        public CopyRowResult createFromParcel(Parcel source) {
            return new CopyRowResult(source);
        }

        @Override
        public CopyRowResult[] newArray(int size) {
            return new CopyRowResult[size];
        }
    };
}
