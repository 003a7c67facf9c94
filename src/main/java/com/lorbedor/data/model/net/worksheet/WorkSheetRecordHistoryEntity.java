/*
 * Maps a records response from JSON via Gson: template, raw data strings, count, template id,
 * sheet detail and result code. It also holds client-side lists of record entities and stages,
 * plus a hasFront flag. Parcelable support carries all of these in one fixed order.
 * mRowDetailControls is transient and is not written to the Parcel, so it is empty after both JSON
 * parsing and unparceling.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetRecordHistoryEntity implements Parcelable {

    /**
     * The field starts as a new instance but can still become null, through a JSON null or a
     * Parcel that held null. Read it through getTemplates.
     */
    @Nullable
    @SerializedName("template")
    public WorksheetTemplateEntity mTemplates = new WorksheetTemplateEntity();

    @SerializedName("data")
    public String[] mDatas;
    @SerializedName("count")
    public int mCount;
    @SerializedName("templateId")
    public String mTemplateId;

    public ArrayList<WorksheetRecordListEntity> mRecordListEntities;

    public ArrayList<WorkSheetRowStage> mStages;
    @SerializedName("worksheet")
    public WorkSheetDetail mWorkSheetDetail;
    @SerializedName("resultCode")
    public int resultCode;
    public boolean hasFront;
    /**
     * Because it is transient, Gson skips this field, and writeToParcel does not write it either.
     */
    public transient ArrayList<WorksheetTemplateControl> mRowDetailControls;

    public String[] getDatas() {
        return mDatas;
    }

    public void setDatas(String[] mDatas) {
        this.mDatas = mDatas;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int mCount) {
        this.mCount = mCount;
    }

    public String getTemplateId() {
        return mTemplateId;
    }

    public void setTemplateId(String mTemplateId) {
        this.mTemplateId = mTemplateId;
    }

    public WorksheetTemplateEntity getTemplates() {
        // When the field is null, this returns a fresh entity without storing it. Changes made to
        // that returned object are then lost.
        return mTemplates == null ? new WorksheetTemplateEntity() : mTemplates;
    }

    public void setTemplates(WorksheetTemplateEntity mTemplates) {
        this.mTemplates = mTemplates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is mirrored by the Parcel constructor. Adding a field means adding
        // it at the same position in both places.
        dest.writeStringArray(this.mDatas);
        dest.writeInt(this.mCount);
        dest.writeString(this.mTemplateId);
        dest.writeParcelable(this.mTemplates, flags);
        dest.writeTypedList(this.mRecordListEntities);
        dest.writeTypedList(this.mStages);
        dest.writeParcelable(this.mWorkSheetDetail, flags);
        dest.writeInt(this.resultCode);
        dest.writeByte(this.hasFront ? (byte) 1 : (byte) 0);
    }

    public WorkSheetRecordHistoryEntity() {
    }

    protected WorkSheetRecordHistoryEntity(Parcel in) {
        // This reads in the same order as writeToParcel. Typed lists and Parcelables come back as
        // null if null was written.
        this.mDatas = in.createStringArray();
        this.mCount = in.readInt();
        this.mTemplateId = in.readString();
        this.mTemplates = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mRecordListEntities = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        this.mStages = in.createTypedArrayList(WorkSheetRowStage.CREATOR);
        this.mWorkSheetDetail = in.readParcelable(WorkSheetDetail.class.getClassLoader());
        this.resultCode = in.readInt();
        this.hasFront = in.readByte() != 0;
    }

    public static final Creator<WorkSheetRecordHistoryEntity> CREATOR = new Creator<WorkSheetRecordHistoryEntity>() {
        @Override
        public WorkSheetRecordHistoryEntity createFromParcel(Parcel source) {
            return new WorkSheetRecordHistoryEntity(source);
        }

        @Override
        public WorkSheetRecordHistoryEntity[] newArray(int size) {
            return new WorkSheetRecordHistoryEntity[size];
        }
    };
}
