/*
 * Carries one int, mDownCount, and round-trips it through a Parcel as a single int.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTaskUnreadClick implements Parcelable {

    public int mDownCount;

    /**
     * The value is stored as given; no range check is made.
     */
    public EventTaskUnreadClick(int downCount) {
        mDownCount = downCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mDownCount);
    }

    /**
     * Leaves mDownCount at 0, which a receiver cannot tell apart from an explicit count of 0.
     */
    public EventTaskUnreadClick() {
    }

    protected EventTaskUnreadClick(Parcel in) {
        // Matches the single writeInt in writeToParcel.
        this.mDownCount = in.readInt();
    }

    public static final Parcelable.Creator<EventTaskUnreadClick> CREATOR = new Parcelable.Creator<EventTaskUnreadClick>() {
        @Override
        public EventTaskUnreadClick createFromParcel(Parcel source) {
            return new EventTaskUnreadClick(source);
        }

        @Override
        public EventTaskUnreadClick[] newArray(int size) {
            return new EventTaskUnreadClick[size];
        }
    };
}
