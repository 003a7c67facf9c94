/*
 * Identifies a deleted task either by id or by a Task object; each constructor fills only one of
 * the two fields and leaves the other null.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Task;

public class EventTaskDeleted implements Parcelable {
    public String taskId;
    public Task mTask;

    public EventTaskDeleted(String taskId) {
        this.taskId = taskId;
    }

    public EventTaskDeleted(Task mTask) {
        this.mTask = mTask;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are always written, the null one included, so the reader can restore
        // whichever form was used: taskId first, then the nested Task.
        dest.writeString(this.taskId);
        dest.writeParcelable(this.mTask, flags);
    }

    protected EventTaskDeleted(Parcel in) {
        this.taskId = in.readString();
        this.mTask = in.readParcelable(Task.class.getClassLoader());
    }

    public static final Creator<EventTaskDeleted> CREATOR = new Creator<EventTaskDeleted>() {
        @Override
        public EventTaskDeleted createFromParcel(Parcel source) {
            return new EventTaskDeleted(source);
        }

        @Override
        public EventTaskDeleted[] newArray(int size) {
            return new EventTaskDeleted[size];
        }
    };
}
