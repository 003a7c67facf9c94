/*
 * Carries the result of copying rows as a worksheet id, a row id, a record list entity and a
 * history entity. writeToParcel puts the history entity first, then the two strings, then the list
 * entity, which is not the order of the constructor's arguments.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

// 批量复制数据成功
public class EventCopyRowsSuccess implements Parcelable {

    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    public String worksheetId;
    public String rowId;
    public WorksheetRecordListEntity mEntity;

    public EventCopyRowsSuccess(String worksheetId, String rowId, WorksheetRecordListEntity entity, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        this.worksheetId = worksheetId;
        this.rowId = rowId;
        this.mEntity = entity;
        this.mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Parcelable field is written with its class name so that the matching readParcelable
        // can rebuild it with that class's loader; either one may be null.
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
        dest.writeString(this.worksheetId);
        dest.writeString(this.rowId);
        dest.writeParcelable(this.mEntity, flags);
    }

    /**
     * Reads in exactly the order written; if the two methods disagree, a string would be read
     * where a Parcelable was written, so edit both together.
     */
    protected EventCopyRowsSuccess(Parcel in) {
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.worksheetId = in.readString();
        this.rowId = in.readString();
        this.mEntity = in.readParcelable(WorksheetRecordListEntity.class.getClassLoader());
    }

    public static final Creator<EventCopyRowsSuccess> CREATOR = new Creator<EventCopyRowsSuccess>() {
        @Override
        public EventCopyRowsSuccess createFromParcel(Parcel source) {
            return new EventCopyRowsSuccess(source);
        }

        @Override
        public EventCopyRowsSuccess[] newArray(int size) {
            return new EventCopyRowsSuccess[size];
        }
    };
}
