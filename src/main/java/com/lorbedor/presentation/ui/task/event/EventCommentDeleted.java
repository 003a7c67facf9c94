/*
 * Carries no data: a Parcelable marker whose parcel form is empty, so writing and reading it moves
 * no fields.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCommentDeleted implements Parcelable {
    public EventCommentDeleted() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Reads nothing, matching the empty writeToParcel, so a rebuilt instance is the same as a new
     * one.
     */
    protected EventCommentDeleted(Parcel in) {
    }

    public static final Creator<EventCommentDeleted> CREATOR = new Creator<EventCommentDeleted>() {
        @Override
        public EventCommentDeleted createFromParcel(Parcel source) {
            return new EventCommentDeleted(source);
        }

        @Override
        public EventCommentDeleted[] newArray(int size) {
            return new EventCommentDeleted[size];
        }
    };
}
