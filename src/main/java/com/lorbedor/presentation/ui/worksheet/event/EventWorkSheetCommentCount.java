/*
 * Holds one comment count for passing through a Parcel. The count is the only value written, as an
 * int, and the Parcel constructor behind CREATOR reads it back with readInt, so any int, zero or
 * negative included, passes through unchanged.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorkSheetCommentCount implements Parcelable {
    public int count;

    public EventWorkSheetCommentCount(int count) {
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

    protected EventWorkSheetCommentCount(Parcel in) {
        this.count = in.readInt();
    }

    public static final Creator<EventWorkSheetCommentCount> CREATOR = new Creator<EventWorkSheetCommentCount>() {
        @Override
        public EventWorkSheetCommentCount createFromParcel(Parcel source) {
            return new EventWorkSheetCommentCount(source);
        }

        @Override
        public EventWorkSheetCommentCount[] newArray(int size) {
            return new EventWorkSheetCommentCount[size];
        }
    };
}
