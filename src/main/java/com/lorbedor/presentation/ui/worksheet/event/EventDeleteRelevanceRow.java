/*
 * Describes the removal of one entry from a relevance control: the control, the removed position,
 * the owning row id, the removed row id and a flag. The write and read order is delete row id, row
 * id, control, position, then flag. This differs from the constructor's parameter order, so any
 * edit must follow the Parcel methods rather than the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

// 关联某一行 删除一行
public class EventDeleteRelevanceRow implements Parcelable {
    public String mDeleteRowId;
    public String mRowId;

    public WorksheetTemplateControl mControl;
    public int mDeletePostion;

    public boolean mUpdateOriValue;

    public EventDeleteRelevanceRow(WorksheetTemplateControl control, int deletePostion, String rowId,
            String deleteRowId, boolean needUpdateOriValue) {
        mControl = control;
        mDeletePostion = deletePostion;
        mRowId = rowId;
        mDeleteRowId = deleteRowId;
        mUpdateOriValue = needUpdateOriValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDeleteRowId);
        dest.writeString(this.mRowId);
        dest.writeParcelable(this.mControl, flags);
        dest.writeInt(this.mDeletePostion);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.mUpdateOriValue ? (byte) 1 : (byte) 0);
    }

    protected EventDeleteRelevanceRow(Parcel in) {
        this.mDeleteRowId = in.readString();
        this.mRowId = in.readString();
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        // The int position is restored exactly as written, and no range check is made here.
        this.mDeletePostion = in.readInt();
        this.mUpdateOriValue = in.readByte() != 0;
    }

    public static final Creator<EventDeleteRelevanceRow> CREATOR = new Creator<EventDeleteRelevanceRow>() {
        @Override
        public EventDeleteRelevanceRow createFromParcel(Parcel source) {
            return new EventDeleteRelevanceRow(source);
        }

        @Override
        public EventDeleteRelevanceRow[] newArray(int size) {
            return new EventDeleteRelevanceRow[size];
        }
    };
}
