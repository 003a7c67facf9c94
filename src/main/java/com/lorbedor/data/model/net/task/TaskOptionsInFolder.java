/*
 * Groups the project options that belong to one control, identified by control id and name, as
 * decoded from JSON. It can be passed as a Parcel: the two strings come first, then the options as
 * a typed list, which the Parcel constructor reads back in the same order with
 * TaskProjectOption.CREATOR.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskOptionsInFolder implements Parcelable{
    @SerializedName("control_id")
    public String controlId;
    @SerializedName("control_name")
    public String controlName;
    @SerializedName("options")
    public List<TaskProjectOption> options;

    public TaskOptionsInFolder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "TaskOptionsInFolder{" +
                "controlId='" + controlId + '\'' +
                ", controlName='" + controlName + '\'' +
                ", options=" + options +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeString(this.controlName);
        dest.writeTypedList(this.options);
    }

    protected TaskOptionsInFolder(Parcel in) {
        this.controlId = in.readString();
        this.controlName = in.readString();
        this.options = in.createTypedArrayList(TaskProjectOption.CREATOR);
    }

    public static final Parcelable.Creator<TaskOptionsInFolder> CREATOR = new Parcelable.Creator<TaskOptionsInFolder>() {
        @Override
        public TaskOptionsInFolder createFromParcel(Parcel source) {
            return new TaskOptionsInFolder(source);
        }

        @Override
        public TaskOptionsInFolder[] newArray(int size) {
            return new TaskOptionsInFolder[size];
        }
    };
}
