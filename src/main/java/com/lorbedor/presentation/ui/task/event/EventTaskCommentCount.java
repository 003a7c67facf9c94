/*
 * Carries a comment count, optionally tied to a task id, and parcels both fields. The two
 * constructors differ only in whether taskId is set, so receivers must allow a null taskId.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTaskCommentCount implements Parcelable {

    public String taskId;

    public int count;

    /**
     * Leaves taskId null; such an event still parcels, with the null id read back as null.
     */
    public EventTaskCommentCount(int count) {
        this.count = count;
    }

    /**
     * The totalCount argument is stored in count unchanged.
     */
    public EventTaskCommentCount(String taskId, int totalCount) {
        this.taskId = taskId;
        this.count = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds count, then taskId, which the parcel constructor reads back in the same
        // order.
        dest.writeInt(this.count);
        dest.writeString(this.taskId);
    }

    protected EventTaskCommentCount(Parcel in) {
        this.count = in.readInt();
        this.taskId = in.readString();
    }

    public static final Creator<EventTaskCommentCount> CREATOR = new Creator<EventTaskCommentCount>() {
        @Override
        public EventTaskCommentCount createFromParcel(Parcel source) {
            return new EventTaskCommentCount(source);
        }

        @Override
        public EventTaskCommentCount[] newArray(int size) {
            return new EventTaskCommentCount[size];
        }
    };
}
