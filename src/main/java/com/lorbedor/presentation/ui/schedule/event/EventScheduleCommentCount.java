/*
 * Wraps one comment count in a Parcelable, so the number can be passed through a Parcel as a
 * single int.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventScheduleCommentCount implements Parcelable {
    public int count;

    public EventScheduleCommentCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is read by position: the Parcel constructor below reads this one int back,
        // so writes and reads must stay in the same order.
        dest.writeInt(this.count);
    }

    protected EventScheduleCommentCount(Parcel in) {
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<EventScheduleCommentCount> CREATOR = new Parcelable.Creator<EventScheduleCommentCount>() {
        @Override
        public EventScheduleCommentCount createFromParcel(Parcel source) {
            return new EventScheduleCommentCount(source);
        }

        @Override
        public EventScheduleCommentCount[] newArray(int size) {
            return new EventScheduleCommentCount[size];
        }
    };
}
