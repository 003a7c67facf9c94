/*
 * Holds a project folder's id, name, creation time, ordering number and owning project id. It is
 * decoded by Gson and passed between components through Parcel, whose write and read walk the same
 * five fields in declaration order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProjectFolder implements Parcelable {
    @SerializedName("file_id")
    public String file_id;
    @SerializedName("file_name")
    public String file_name;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("file_order")
    public int file_order;
    @SerializedName("project_id")
    public String project_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.file_id);
        dest.writeString(this.file_name);
        dest.writeString(this.create_time);
        // file_order travels as an int between the strings, so the reader must take it fourth.
        dest.writeInt(this.file_order);
        dest.writeString(this.project_id);
    }

    public ProjectFolder() {
    }

    /**
     * Reads back in writeToParcel's order, so any field added must go in the same position in both
     * methods.
     */
    protected ProjectFolder(Parcel in) {
        this.file_id = in.readString();
        this.file_name = in.readString();
        this.create_time = in.readString();
        this.file_order = in.readInt();
        this.project_id = in.readString();
    }

    public static final Parcelable.Creator<ProjectFolder> CREATOR = new Parcelable.Creator<ProjectFolder>() {
        @Override
        public ProjectFolder createFromParcel(Parcel source) {
            return new ProjectFolder(source);
        }

        @Override
        public ProjectFolder[] newArray(int size) {
            return new ProjectFolder[size];
        }
    };
}
