/*
 * Carries no data of its own: it has no fields, writes nothing to a Parcel and reads nothing back,
 * so the type alone is what a receiver can test.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWorkSheetCommentDeleted implements Parcelable {

    public EventWorkSheetCommentDeleted() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected EventWorkSheetCommentDeleted(Parcel in) {

    }

    public static final Parcelable.Creator<EventWorkSheetCommentDeleted> CREATOR = new Parcelable.Creator<EventWorkSheetCommentDeleted>() {
        @Override
        public EventWorkSheetCommentDeleted createFromParcel(Parcel source) {
            return new EventWorkSheetCommentDeleted(source);
        }

        @Override
        public EventWorkSheetCommentDeleted[] newArray(int size) {
            return new EventWorkSheetCommentDeleted[size];
        }
    };
}
