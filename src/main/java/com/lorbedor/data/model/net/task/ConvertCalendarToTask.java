/*
 * Holds one task id read from the "task_id" JSON key and passes it between components as a
 * Parcelable.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConvertCalendarToTask implements Parcelable {
    @SerializedName("task_id")
    public String taskId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
    }

    public ConvertCalendarToTask() {
    }

    /**
     * Reads back the single string that writeToParcel stored; a null id stays null, since Parcel
     * strings can hold null.
     */
    protected ConvertCalendarToTask(Parcel in) {
        this.taskId = in.readString();
    }

    public static final Creator<ConvertCalendarToTask> CREATOR = new Creator<ConvertCalendarToTask>() {
        @Override
        public ConvertCalendarToTask createFromParcel(Parcel source) {
            return new ConvertCalendarToTask(source);
        }

        @Override
        public ConvertCalendarToTask[] newArray(int size) {
            return new ConvertCalendarToTask[size];
        }
    };
}
