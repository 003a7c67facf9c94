/*
 * Models one task on a Gantt chart: name, status, start, deadline and completion times as
 * date-time strings, plus ancestor, child and parent ids. Gson fills the fields from JSON, and the
 * Parcelable methods copy them field by field. The plain boolean fields hold expand, show and
 * subordinate state for the chart. getTimeType turns the three times into an int code and compares
 * them with the current clock, so the same task can give a different code as time passes.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;

public class GanttTasks implements Parcelable {

    @SerializedName("taskId")
    public String taskId;
    @SerializedName("taskName")
    public String taskName;
    @SerializedName("startTime")
    public String start_time;
    @SerializedName("deadline")
    public String dead_line;
    @SerializedName("status")
    public int status;
    @SerializedName("completeTime")
    public String completeTime;
    @SerializedName("eventType")
    public String event;
    @SerializedName("ancestorIds")
    public ArrayList<String> ancestorIds;
    @SerializedName("subTaskIds")
    public ArrayList<String> subTaskIds;
    @SerializedName("parentId")
    public String parentId;

    public boolean isExpend;
    public boolean isShow;
    public boolean isSubordinateTask;

    public boolean isExpend() {
        return isExpend;
    }

    public boolean isShow() {
        return isShow;
    }

    public GanttTasks() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        dest.writeString(this.taskName);
        dest.writeString(this.start_time);
        dest.writeString(this.dead_line);
        dest.writeInt(this.status);
        dest.writeString(this.completeTime);
        // String lists are written with writeStringList and rebuilt by createStringArrayList,
        // which keeps their order and keeps a null list as null.
        dest.writeStringList(this.ancestorIds);
        dest.writeStringList(this.subTaskIds);
        dest.writeString(this.parentId);
    }

    protected GanttTasks(Parcel in) {
        this.taskId = in.readString();
        this.taskName = in.readString();
        this.start_time = in.readString();
        this.dead_line = in.readString();
        this.status = in.readInt();
        this.completeTime = in.readString();
        this.ancestorIds = in.createStringArrayList();
        this.subTaskIds = in.createStringArrayList();
        this.parentId = in.readString();
    }

    // Classifies the task by which of start, deadline and completion time are set
    public int getTimeType() {
        int timeType = 0;
        // Each date starts as the current time and is replaced only when its string is not blank,
        // parsed with the yyyy-MM-dd HH:mm:ss pattern.
        Date mStartDate = new Date();
        Date mEndDate = new Date();
        Date mFinishDate = new Date();
        Long mCurrentData = System.currentTimeMillis();
        if (!StringUtil.isBlank(start_time)) {
            mStartDate = DateUtil.getDate(start_time, "yyyy-MM-dd HH:mm:ss");
        }
        if (!StringUtil.isBlank(dead_line)) {
            mEndDate = DateUtil.getDate(dead_line, "yyyy-MM-dd HH:mm:ss");
        }
        if (!StringUtil.isBlank(completeTime)) {
            mFinishDate = DateUtil.getDate(completeTime, "yyyy-MM-dd HH:mm:ss");
        }
        // With a start time but no deadline the code is 1 while no completion time is present, and
        // 6 once one is.
        if (!TextUtils.isEmpty(start_time) && TextUtils.isEmpty(dead_line)) {
            if (TextUtils.isEmpty(completeTime)) {
                timeType = 1;
            } else {
                timeType = 6;
            }
        } else if (TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(dead_line)) {
            if (TextUtils.isEmpty(completeTime)) {
                // Deadline only and not completed gives 5 when now is past the deadline and 2
                // otherwise; a deadline equal to now still gives 2, because the test is strict.
                if (mCurrentData > mEndDate.getTime()) {
                    timeType = 5;
                } else {
                    timeType = 2;
                }

            } else {
                // With a deadline only and a completion time, finishing after the deadline gives
                // 8, and finishing on or before it gives 7.
                if (mFinishDate.getTime() > mEndDate.getTime()) {
                    timeType = 8;
                } else {
                    timeType = 7;
                }
            }
        } else if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(dead_line)) {
            // With both start and deadline set and no completion time, the code is 4 when overdue
            // and 0 otherwise.
            if (TextUtils.isEmpty(completeTime)) {
                if (mCurrentData > mEndDate.getTime()) {
                    timeType = 4;
                } else {
                    timeType = 0;
                }
            } else {
                // Completed with both times set gives 9 when finished late and 6 when on time, the
                // same 6 that a completed start-only task gets.
                if (mFinishDate.getTime() > mEndDate.getTime()) {
                    timeType = 9;
                } else {
                    timeType = 6;
                }
            }
        } else if (TextUtils.isEmpty(start_time) && TextUtils.isEmpty(dead_line)) {
            if (TextUtils.isEmpty(completeTime)) {
                timeType = 3;
            } else {
                timeType = 7;
            }
        }
        return timeType;
    }

    public static final Creator<GanttTasks> CREATOR = new Creator<GanttTasks>() {
        @Override
        public GanttTasks createFromParcel(Parcel source) {
            return new GanttTasks(source);
        }

        @Override
        public GanttTasks[] newArray(int size) {
            return new GanttTasks[size];
        }
    };
}
