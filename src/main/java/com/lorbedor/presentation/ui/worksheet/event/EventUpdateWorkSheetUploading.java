/*
 * Names a row and control pair as a Parcelable. The two-argument constructor stores its taskId
 * argument as rowId, and the no-argument constructor leaves both fields null. The Parcel form
 * writes the control id before the row id, the reverse of the constructor's argument order, and
 * the Parcel constructor reads them back in that written order.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventUpdateWorkSheetUploading implements Parcelable {
    public String rowId;
    public String mControlId;

    public EventUpdateWorkSheetUploading(String taskId, String controlId) {
        this.rowId = taskId;
        mControlId = controlId;
    }

    public EventUpdateWorkSheetUploading() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeString(this.rowId);
    }

    protected EventUpdateWorkSheetUploading(Parcel in) {
        this.mControlId = in.readString();
        this.rowId = in.readString();
    }

    public static final Creator<EventUpdateWorkSheetUploading> CREATOR = new Creator<EventUpdateWorkSheetUploading>() {
        @Override
        public EventUpdateWorkSheetUploading createFromParcel(Parcel source) {
            return new EventUpdateWorkSheetUploading(source);
        }

        @Override
        public EventUpdateWorkSheetUploading[] newArray(int size) {
            return new EventUpdateWorkSheetUploading[size];
        }
    };
}
