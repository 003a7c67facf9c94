/*
 * Carries one view id announcing that a batch row delete finished, and writes that single string
 * to a Parcel and reads it back so the event can be placed in a Bundle or Intent.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchDeleteRowSuccessEvent implements Parcelable {

    public String viewId;

    /**
     * Leaves viewId null; writeString and readString carry a null string through unchanged, so an
     * empty event still round-trips.
     */
    public BatchDeleteRowSuccessEvent() {
    }

    public BatchDeleteRowSuccessEvent(String viewId) {
        this.viewId = viewId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewId);
    }

    protected BatchDeleteRowSuccessEvent(Parcel in) {
        this.viewId = in.readString();
    }

    public static final Creator<BatchDeleteRowSuccessEvent> CREATOR = new Creator<BatchDeleteRowSuccessEvent>() {
        @Override
        public BatchDeleteRowSuccessEvent createFromParcel(Parcel source) {
            return new BatchDeleteRowSuccessEvent(source);
        }

        @Override
        public BatchDeleteRowSuccessEvent[] newArray(int size) {
            return new BatchDeleteRowSuccessEvent[size];
        }
    };
}
