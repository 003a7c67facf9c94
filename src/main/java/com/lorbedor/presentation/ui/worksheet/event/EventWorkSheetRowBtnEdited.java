/*
 * Carries a row id, an id string held in mEventBusId and a handled flag as one Parcelable. The
 * Parcel form stores the flag first as a 0/1 byte, then mEventBusId, then rowId, and the reading
 * constructor follows that same order, which differs from the constructor's argument order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorkSheetRowBtnEdited implements Parcelable {
    public String rowId;
    public String mEventBusId;
    public boolean mHandled;

    /**
     * The third argument lands in mHandled.
     */
    public EventWorkSheetRowBtnEdited(String rowId, String eventBusId, boolean workFlowEventHnadled) {
        this.rowId = rowId;
        mEventBusId = eventBusId;
        mHandled = workFlowEventHnadled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mHandled ? (byte) 1 : (byte) 0);
        dest.writeString(this.mEventBusId);
        dest.writeString(this.rowId);
    }

    protected EventWorkSheetRowBtnEdited(Parcel in) {
        // Must read the flag first to mirror writeToParcel; reading rowId first would misalign
        // every later value.
        this.mHandled = in.readByte() != 0;
        this.mEventBusId = in.readString();
        this.rowId = in.readString();
    }

    public static final Parcelable.Creator<EventWorkSheetRowBtnEdited> CREATOR = new Parcelable.Creator<EventWorkSheetRowBtnEdited>() {
        @Override
        public EventWorkSheetRowBtnEdited createFromParcel(Parcel source) {
            return new EventWorkSheetRowBtnEdited(source);
        }

        @Override
        public EventWorkSheetRowBtnEdited[] newArray(int size) {
            return new EventWorkSheetRowBtnEdited[size];
        }
    };
}
