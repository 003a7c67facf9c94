/*
 * Wraps one page of task comments together with the total count, parsed from JSON and parceled as
 * a whole. totalCount is written first as an int and the list second, and the Parcel constructor
 * reads them back in that same order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskCommentData implements Parcelable {

    @SerializedName("total_count")
    public int totalCount;
    @SerializedName("topics")
    public List<TaskComment> topics;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalCount);
        dest.writeTypedList(this.topics);
    }

    public TaskCommentData() {
    }

    protected TaskCommentData(Parcel in) {
        this.totalCount = in.readInt();
        // Each element is rebuilt through TaskComment.CREATOR, so every comment in the list is
        // read using TaskComment's own field order.
        this.topics = in.createTypedArrayList(TaskComment.CREATOR);
    }

    public static final Parcelable.Creator<TaskCommentData> CREATOR = new Parcelable.Creator<TaskCommentData>() {
        @Override
        public TaskCommentData createFromParcel(Parcel source) {
            return new TaskCommentData(source);
        }

        @Override
        public TaskCommentData[] newArray(int size) {
            return new TaskCommentData[size];
        }
    };
}
