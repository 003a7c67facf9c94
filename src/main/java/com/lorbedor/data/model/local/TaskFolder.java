/*
 * Groups tasks under a folder id and a folder name, parsed from JSON and parceled for passing
 * between Android components. The id, the name and the task list are written and read in the same
 * order, and each list element is rebuilt through Task.CREATOR.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskFolder implements Parcelable {

    @SerializedName("folder_id")
    public String folder_id;
    @SerializedName("folder_name")
    public String folder_name;
    @SerializedName("tasks")
    public List<Task> tasks;

    public TaskFolder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.folder_id);
        dest.writeString(this.folder_name);
        // A null task list is written as a marker and read back as null, not as an empty list.
        dest.writeTypedList(this.tasks);
    }

    protected TaskFolder(Parcel in) {
        this.folder_id = in.readString();
        this.folder_name = in.readString();
        this.tasks = in.createTypedArrayList(Task.CREATOR);
    }

    public static final Parcelable.Creator<TaskFolder> CREATOR = new Parcelable.Creator<TaskFolder>() {
        @Override
        public TaskFolder createFromParcel(Parcel source) {
            return new TaskFolder(source);
        }

        @Override
        public TaskFolder[] newArray(int size) {
            return new TaskFolder[size];
        }
    };
}
