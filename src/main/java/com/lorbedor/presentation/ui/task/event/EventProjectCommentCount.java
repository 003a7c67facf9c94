/*
 * Carries one int count and round-trips it through a Parcel as a single int.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventProjectCommentCount implements Parcelable {

    public int count;

    /**
     * The count is stored as given; no range check is made, so zero or negative values pass
     * through unchanged.
     */
    public EventProjectCommentCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    protected EventProjectCommentCount(Parcel in) {
        // Reads the single int written by writeToParcel.
        this.count = in.readInt();
    }

    public static final Creator<EventProjectCommentCount> CREATOR = new Creator<EventProjectCommentCount>() {
        @Override
        public EventProjectCommentCount createFromParcel(Parcel source) {
            return new EventProjectCommentCount(source);
        }

        @Override
        public EventProjectCommentCount[] newArray(int size) {
            return new EventProjectCommentCount[size];
        }
    };
}
