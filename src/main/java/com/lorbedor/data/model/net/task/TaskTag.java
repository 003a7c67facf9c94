/*
 * A task tag with an id, a name and a color string, decoded from JSON by Gson and passed between
 * components as a Parcel. writeToParcel and the Parcel constructor handle the three strings in the
 * same order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskTag implements Parcelable{

    /**
     * Sets only the name. The id and color stay null until they are assigned.
     */
    public TaskTag(String tagName) {
        mTagName = tagName;
    }

    public TaskTag() {
    }

    @SerializedName("tag_id")
    public String mTagId;
    @SerializedName("tag_name")
    public String mTagName;
    @SerializedName("tag_color")
    public String mTagColor;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTagId);
        dest.writeString(this.mTagName);
        dest.writeString(this.mTagColor);
    }

    protected TaskTag(Parcel in) {
        this.mTagId = in.readString();
        this.mTagName = in.readString();
        this.mTagColor = in.readString();
    }

    public static final Creator<TaskTag> CREATOR = new Creator<TaskTag>() {
        @Override
        public TaskTag createFromParcel(Parcel source) {
            return new TaskTag(source);
        }

        @Override
        public TaskTag[] newArray(int size) {
            return new TaskTag[size];
        }
    };
}
