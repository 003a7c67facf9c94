/*
 * Describes a change to one worksheet row: the row id, its list of template controls, a view id
 * and a flag for a relevance row change. writeToParcel stores them as flag byte, view id, control
 * list, row id, and the Parcel constructor reads them back in exactly that order, so reordering
 * either side corrupts every later field.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class EventUpdateRow implements Parcelable {
    public ArrayList<WorksheetTemplateControl> mControlArrayList;
    public String mRowId;
    /**
     * Defaults to an empty string so the two-argument constructor never leaves it null, and the
     * four-argument constructor keeps that rule by mapping a null viewId to "".
     */
    public String mViewId = "";
    public boolean mChangeRelevanceRow;

    public EventUpdateRow(String rowId, ArrayList<WorksheetTemplateControl> controlArrayList) {
        mControlArrayList = controlArrayList;
        mRowId = rowId;
    }

    public EventUpdateRow(String rowId, ArrayList<WorksheetTemplateControl> controlArrayList, String viewId, boolean changeRelevanceRow) {
        mControlArrayList = controlArrayList;
        mRowId = rowId;
        mViewId = viewId == null ? "" : viewId;
        this.mChangeRelevanceRow = changeRelevanceRow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.mChangeRelevanceRow ? (byte) 1 : (byte) 0);
        dest.writeString(this.mViewId);
        dest.writeTypedList(this.mControlArrayList);
        dest.writeString(this.mRowId);
    }

    protected EventUpdateRow(Parcel in) {
        this.mChangeRelevanceRow = in.readByte() != 0;
        this.mViewId = in.readString();
        // createTypedArrayList rebuilds each control through WorksheetTemplateControl.CREATOR and
        // gives null back when a null list was written.
        this.mControlArrayList = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mRowId = in.readString();
    }

    public static final Creator<EventUpdateRow> CREATOR = new Creator<EventUpdateRow>() {
        @Override
        public EventUpdateRow createFromParcel(Parcel source) {
            return new EventUpdateRow(source);
        }

        @Override
        public EventUpdateRow[] newArray(int size) {
            return new EventUpdateRow[size];
        }
    };
}
