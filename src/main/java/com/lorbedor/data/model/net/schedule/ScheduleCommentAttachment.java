/*
 * Pairs an attachment with the user, message and time of the comment that carried it, parsed by
 * Gson and passed between Android components as a Parcelable. The Parcel order is create_user,
 * message, create_time, attachment, which differs from the order the fields are declared in. Only
 * the matching order in writeToParcel and the protected constructor keeps the round trip correct.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;

public class ScheduleCommentAttachment implements Parcelable {
    public ScheduleCommentAttachment() {
    }

    /**
     * 相关附件信息
     */
    @SerializedName("attachment")
    public TaskAttachment attachment;

    /**
     * 创建人相关信息
     */
    @SerializedName("create_user")
    public Contact create_user;

    /**
     * 消息内容
     */
    @SerializedName("message")
    public String message;

    /**
     * 记录创建时间
     */
    @SerializedName("create_time")
    public String create_time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The attachment is written last, after the three comment fields, so the constructor must
        // read it last too; reordering either side alone shifts every later value.
        dest.writeParcelable(this.create_user, flags);
        dest.writeString(this.message);
        dest.writeString(this.create_time);
        dest.writeParcelable(this.attachment, flags);
    }

    protected ScheduleCommentAttachment(Parcel in) {
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.message = in.readString();
        this.create_time = in.readString();
        this.attachment = in.readParcelable(TaskAttachment.class.getClassLoader());
    }

    public static final Creator<ScheduleCommentAttachment> CREATOR = new Creator<ScheduleCommentAttachment>() {
        @Override
        public ScheduleCommentAttachment createFromParcel(Parcel source) {
            return new ScheduleCommentAttachment(source);
        }

        @Override
        public ScheduleCommentAttachment[] newArray(int size) {
            return new ScheduleCommentAttachment[size];
        }
    };
}
