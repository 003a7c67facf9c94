/*
 * Holds one page of schedule comments together with two counters as the server reports them, and
 * passes them as a Parcelable. The two ints are written before the list. The list is rebuilt
 * through ScheduleComment.CREATOR, so each ScheduleComment's own Parcel order governs the bytes
 * that follow the counters.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScheduleCommentData implements Parcelable {
    public ScheduleCommentData() {
    }

    /**
     * 评论总数
     */
    @SerializedName("all_discussion_count")
    public int allDiscussionCount;
    /**
     * 未读评论总数
     */
    @SerializedName("my_discussion_count")
    public int myDiscussionCount;
    /**
     * 评论内容列表
     */
    @SerializedName("page_discussion")
    public ArrayList<ScheduleComment> pageDiscussion;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.allDiscussionCount);
        dest.writeInt(this.myDiscussionCount);
        dest.writeTypedList(this.pageDiscussion);
    }

    protected ScheduleCommentData(Parcel in) {
        this.allDiscussionCount = in.readInt();
        this.myDiscussionCount = in.readInt();
        // createTypedArrayList builds a new ArrayList, which matches the field type. It yields
        // null when the writer stored a null list.
        this.pageDiscussion = in.createTypedArrayList(ScheduleComment.CREATOR);
    }

    public static final Creator<ScheduleCommentData> CREATOR = new Creator<ScheduleCommentData>() {
        @Override
        public ScheduleCommentData createFromParcel(Parcel source) {
            return new ScheduleCommentData(source);
        }

        @Override
        public ScheduleCommentData[] newArray(int size) {
            return new ScheduleCommentData[size];
        }
    };
}
