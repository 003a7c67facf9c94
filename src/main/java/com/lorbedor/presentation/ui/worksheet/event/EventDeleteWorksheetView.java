/*
 * Identifies a deleted worksheet view by worksheet id and view id. Both strings are written
 * worksheet id first, and the Parcel constructor reads them back in that order. There is no
 * no-argument constructor, so instances come only from the two-argument constructor or from a
 * Parcel.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventDeleteWorksheetView implements Parcelable {
    public String workSheetId;
    public String viewId;

    public EventDeleteWorksheetView(String workSheetId, String viewId) {
        this.workSheetId = workSheetId;
        this.viewId = viewId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetId);
        dest.writeString(this.viewId);
    }

    protected EventDeleteWorksheetView(Parcel in) {
        this.workSheetId = in.readString();
        this.viewId = in.readString();
    }

    public static final Creator<EventDeleteWorksheetView> CREATOR = new Creator<EventDeleteWorksheetView>() {
        @Override
        public EventDeleteWorksheetView createFromParcel(Parcel source) {
            return new EventDeleteWorksheetView(source);
        }

        @Override
        public EventDeleteWorksheetView[] newArray(int size) {
            return new EventDeleteWorksheetView[size];
        }
    };
}
