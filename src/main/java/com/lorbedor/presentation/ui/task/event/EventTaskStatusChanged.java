/*
 * Wraps a Task and parcels it as a nested Parcelable.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Task;

public class EventTaskStatusChanged implements Parcelable {

    public Task mTask;

    public EventTaskStatusChanged(Task task) {
        mTask = task;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable prefixes the Task's class name, which readParcelable uses with Task's
        // class loader to rebuild it; a null task is carried as null.
        dest.writeParcelable(this.mTask, flags);
    }

    /**
     * The no-argument form leaves mTask null.
     */
    public EventTaskStatusChanged() {
    }

    protected EventTaskStatusChanged(Parcel in) {
        this.mTask = in.readParcelable(Task.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventTaskStatusChanged> CREATOR = new Parcelable.Creator<EventTaskStatusChanged>() {
        @Override
        public EventTaskStatusChanged createFromParcel(Parcel source) {
            return new EventTaskStatusChanged(source);
        }

        @Override
        public EventTaskStatusChanged[] newArray(int size) {
            return new EventTaskStatusChanged[size];
        }
    };
}
