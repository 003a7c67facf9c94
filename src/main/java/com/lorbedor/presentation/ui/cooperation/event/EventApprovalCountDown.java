/*
 * Wraps a single integer count as an Android Parcelable so it can be passed between components.
 * writeToParcel writes the count and the Parcel constructor reads it back, so the two must stay in
 * step if fields are added.
 */
package com.lorbedor.presentation.ui.cooperation.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventApprovalCountDown implements Parcelable {
    public int count;

    public EventApprovalCountDown(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
    }

    public EventApprovalCountDown() {
    }

    protected EventApprovalCountDown(Parcel in) {
        this.count = in.readInt();
    }

    /**
     * CREATOR is the static field the Android Parcel framework looks up to rebuild instances;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<EventApprovalCountDown> CREATOR = new Parcelable.Creator<EventApprovalCountDown>() {
        @Override
        public EventApprovalCountDown createFromParcel(Parcel source) {
            return new EventApprovalCountDown(source);
        }

        @Override
        public EventApprovalCountDown[] newArray(int size) {
            return new EventApprovalCountDown[size];
        }
    };
}
