/*
 * Carries the rows newly added to a relevance control, together with the control, the owning row
 * id, a list of source value strings and two flags, and moves all of them across a Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

// 关联某一行 新建一行需要提交的数据
public class EventNewAddRelevanceRow implements Parcelable {
    public ArrayList<WorksheetRecordListEntity> mAddList;

    /**
     * The empty list is only a default, because both constructors replace it. It becomes null if a
     * null list is passed in or if a null list was written.
     */
    public ArrayList<String> mSourceValues = new ArrayList<>();

    public String mRowId;

    public WorksheetTemplateControl mControl;

    public boolean needUpdateOriValue;

    public boolean needUploadData;

    public EventNewAddRelevanceRow(WorksheetTemplateControl control,
            ArrayList<WorksheetRecordListEntity> addList, String rowId,
            ArrayList<String> sourceValue, boolean needUpdateOriValue, boolean needUploadData) {
        mControl = control;
        mAddList = addList;
        mRowId = rowId;
        mSourceValues = sourceValue;
        this.needUpdateOriValue = needUpdateOriValue;
        this.needUploadData = needUploadData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is source values, row id, control, both flags, then the added rows. The Parcel
        // constructor reads in the same order.
        dest.writeStringList(this.mSourceValues);
        dest.writeString(this.mRowId);
        dest.writeParcelable(this.mControl, flags);
        // Each flag takes one byte. Swapping these two lines without also swapping the reads would
        // exchange needUpdateOriValue and needUploadData.
        dest.writeByte(this.needUpdateOriValue ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needUploadData ? (byte) 1 : (byte) 0);
        // writeTypedList writes each row through that row's own writeToParcel without class names,
        // so the reader must supply WorksheetRecordListEntity.CREATOR explicitly.
        dest.writeTypedList(this.mAddList);
    }

    protected EventNewAddRelevanceRow(Parcel in) {
        this.mSourceValues = in.createStringArrayList();
        this.mRowId = in.readString();
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.needUpdateOriValue = in.readByte() != 0;
        this.needUploadData = in.readByte() != 0;
        // createTypedArrayList returns null when a null list was written; otherwise it returns a
        // new ArrayList of rebuilt rows.
        this.mAddList = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
    }

    public static final Creator<EventNewAddRelevanceRow> CREATOR = new Creator<EventNewAddRelevanceRow>() {
        @Override
        public EventNewAddRelevanceRow createFromParcel(Parcel source) {
            return new EventNewAddRelevanceRow(source);
        }

        @Override
        public EventNewAddRelevanceRow[] newArray(int size) {
            return new EventNewAddRelevanceRow[size];
        }
    };
}
