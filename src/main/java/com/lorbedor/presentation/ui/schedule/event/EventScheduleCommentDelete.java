/*
 * A Parcelable with no fields at all, so the only thing it carries is its type. Writing puts
 * nothing in the Parcel and reading takes nothing out.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventScheduleCommentDelete implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written here, so the Parcel constructor must read nothing. Adding a field means
     * changing both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public EventScheduleCommentDelete() {
    }

    protected EventScheduleCommentDelete(Parcel in) {
    }

    public static final Parcelable.Creator<EventScheduleCommentDelete> CREATOR = new Parcelable.Creator<EventScheduleCommentDelete>() {
        @Override
        public EventScheduleCommentDelete createFromParcel(Parcel source) {
            return new EventScheduleCommentDelete(source);
        }

        @Override
        public EventScheduleCommentDelete[] newArray(int size) {
            return new EventScheduleCommentDelete[size];
        }
    };
}
