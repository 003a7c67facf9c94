/*
 * Carries a time-lock flag and a list of date-rule codes between JSON and Parcel form. Gson binds
 * the snake_case keys, and the Parcel constructor reads back exactly what writeToParcel writes:
 * the boolean first as one byte, then the int array.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UpdateTaskStartEndTimeData implements Parcelable {
    @SerializedName("time_lock")
    public boolean time_lock;
    /**
     * Each entry is expected to be one of the UpdateType constants, but nothing here checks the
     * values.
     */
    @SerializedName("update_types")
    public int[] update_types;

    /**
     * SOURCE retention means the annotation is dropped at compile time, so only the int constants
     * remain usable at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateType {
        int Default = 0;
        //所有子任务开始日期不能早于父任务
        int AllSubTaskStartNotFront = 1;
        //父任务的开始日期 与子任务的开始日期一致
        int ParentStartWithSubStart = 2;
        //父任务的截止日期 与子任务的截止日期一致
        int SubEndWithParent = 3;
        //子任务开始日期不能早于父任务
        int SubStartNotFrontParent = 4;
        //子任务结束日期不能晚于父任务
        int SubEndNotAfterParent = 5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as byte 1 for true and 0 for false, and the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.time_lock ? (byte) 1 : (byte) 0);
        dest.writeIntArray(this.update_types);
    }

    public UpdateTaskStartEndTimeData() {
    }

    protected UpdateTaskStartEndTimeData(Parcel in) {
        this.time_lock = in.readByte() != 0;
        this.update_types = in.createIntArray();
    }

    public static final Creator<UpdateTaskStartEndTimeData> CREATOR = new Creator<UpdateTaskStartEndTimeData>() {
        @Override
        public UpdateTaskStartEndTimeData createFromParcel(Parcel source) {
            return new UpdateTaskStartEndTimeData(source);
        }

        @Override
        public UpdateTaskStartEndTimeData[] newArray(int size) {
            return new UpdateTaskStartEndTimeData[size];
        }
    };
}
