/*
 * Parcelable group of tasks sharing one schedule_type code, read from JSON by Gson, with a
 * separate task count reported by the server. The helpers treat a null task list as empty, and
 * addAll creates the list when it is missing.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TaskClassify implements Parcelable {
    @SerializedName("schedule_type")
    public int classify;
    @SerializedName("tasks")
    public List<Task> tasks = new ArrayList<>();
    /**
     * This count comes from the JSON and is not kept in step with tasks; getCount reports only the
     * tasks actually held, so the two can differ.
     */
    @SerializedName("task_count_of_schedule_type")
    public int taskCount;


    public TaskClassify() {
    }

    public boolean hasTasks(){
        return tasks != null && tasks.size() > 0;
    }

    public void clear(){
        if(tasks != null){
            tasks.clear();
        }
    }

    public int getCount(){
        return tasks == null? 0 : tasks.size();
    }

    /**
     * A null taskList is ignored. A null tasks field, which Gson or unparceling can leave, is
     * replaced with a new list before appending.
     */
    public void addAll(List<Task> taskList){
        if (taskList != null){
            if (tasks == null){
                tasks = new ArrayList<>();
            }
            tasks.addAll(taskList);
        }
    }

    /**
     * Reads the fields in the same order as writeToParcel writes them.
     */
    protected TaskClassify(Parcel in) {
        this.classify = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given null, so tasks may be
        // null after unparceling, which the helpers above allow for.
        this.tasks = in.createTypedArrayList(Task.CREATOR);
        this.taskCount = in.readInt();
    }

    public static final Parcelable.Creator<TaskClassify> CREATOR = new Parcelable.Creator<TaskClassify>() {
        @Override
        public TaskClassify createFromParcel(Parcel source) {
            return new TaskClassify(source);
        }

        @Override
        public TaskClassify[] newArray(int size) {
            return new TaskClassify[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.classify);
        dest.writeTypedList(this.tasks);
        dest.writeInt(this.taskCount);
    }
}
