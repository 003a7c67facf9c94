/*
 * Wraps the single comment count the server returns under "count" and lets it cross Android
 * component boundaries as a Parcelable whose only payload is one int. When the key is missing from
 * the JSON, Gson leaves count at Java's default of 0, and that 0 is written and read back
 * unchanged.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleCommentCount implements Parcelable {
    /**
     * 相关评论数量
     */
    @SerializedName("count")
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    public ScheduleCommentCount() {
    }

    protected ScheduleCommentCount(Parcel in) {
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<ScheduleCommentCount> CREATOR = new Parcelable.Creator<ScheduleCommentCount>() {
        @Override
        public ScheduleCommentCount createFromParcel(Parcel source) {
            return new ScheduleCommentCount(source);
        }

        @Override
        public ScheduleCommentCount[] newArray(int size) {
            return new ScheduleCommentCount[size];
        }
    };
}
