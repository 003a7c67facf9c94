/*
 * Bundles a WorkSheetDetail with a WorkSheetRecordHistoryEntity so both pass through one Parcel.
 * The public constructor takes both values, and CREATOR rebuilds the pair from a Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetDetailAndEntities implements Parcelable {
    public WorkSheetDetail mWorkSheetDetail;
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;

    public WorkSheetDetailAndEntities(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        mWorkSheetDetail = workSheetDetail;
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each part is written as a nested Parcelable, which also records a null part, so a null field
     * comes back as null. The order, detail then history, must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorkSheetDetail, flags);
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
    }

    protected WorkSheetDetailAndEntities(Parcel in) {
        this.mWorkSheetDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
    }

    public static final Creator<WorkSheetDetailAndEntities> CREATOR = new Creator<WorkSheetDetailAndEntities>() {
        @Override
        public WorkSheetDetailAndEntities createFromParcel(Parcel source) {
            return new WorkSheetDetailAndEntities(source);
        }

        @Override
        public WorkSheetDetailAndEntities[] newArray(int size) {
            return new WorkSheetDetailAndEntities[size];
        }
    };
}
