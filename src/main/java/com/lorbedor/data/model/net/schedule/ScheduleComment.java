/*
 * Carries one comment on a schedule, or a reply to another comment, as parsed by Gson, and
 * flattens it into a Parcel for passing between Android components. writeToParcel and the
 * protected constructor walk the eleven fields in one fixed order. The nested contacts and the
 * location go through their own Parcelable code, and the attachments go as a typed list.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

public class ScheduleComment implements Parcelable {

    public ScheduleComment() {
    }
    /**
     * 评论ID
     */
    @SerializedName("discussionid")
    public String discussionid;

    /**
     * 关联源ID
     */
    @SerializedName("sourceid")
    public String sourceid;

    /**
     * 如果是回复就是被回复的评论ID，否则为空
     */
    @SerializedName("replyid")
    public String replyid;

    /**
     * 被回复的账号
     */
    @SerializedName("reply_account")
    public Contact reply_account;

    /**
     * 评论内容
     */
    @SerializedName("message")
    public String message;

    /**
     * 评论创建人信息
     */
    @SerializedName("create_account")
    public Contact create_account;

    /**
     * 附件列表
     */
    @SerializedName("attachments")
    public List<TaskAttachment> attachments;

    /**
     * 该条评论的创建时间
     */
    @SerializedName("create_time")
    public String create_time;

    /**
     * 来源字符串
     */
    @SerializedName("appname")
    public String appname;

    /**
     * 是否已删除，默认为False
     */
    @SerializedName("is_deleted")
    public boolean is_deleted;
    /**
     * 评论的地理位置
     */
    @SerializedName("location")
    public UpLoadLocation mLocation;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.discussionid);
        dest.writeString(this.sourceid);
        dest.writeString(this.replyid);
        // writeParcelable records the object's class before its data so readParcelable can rebuild
        // it, and a null contact is written and read back as null.
        dest.writeParcelable(this.reply_account, flags);
        dest.writeString(this.message);
        dest.writeParcelable(this.create_account, flags);
        // writeTypedList writes a count and then each element without class names, so the reader
        // must supply TaskAttachment.CREATOR. A null list is written as count -1 and comes back as
        // null.
        dest.writeTypedList(this.attachments);
        dest.writeString(this.create_time);
        dest.writeString(this.appname);
        // The flag travels as byte 1 or 0, and the constructor reads any nonzero byte as true.
        dest.writeByte(this.is_deleted ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mLocation, flags);
    }

    protected ScheduleComment(Parcel in) {
        this.discussionid = in.readString();
        this.sourceid = in.readString();
        this.replyid = in.readString();
        // Contact's class loader is passed so readParcelable can resolve the class recorded by
        // writeParcelable; the same holds for the location read last.
        this.reply_account = in.readParcelable(Contact.class.getClassLoader());
        this.message = in.readString();
        this.create_account = in.readParcelable(Contact.class.getClassLoader());
        this.attachments = in.createTypedArrayList(TaskAttachment.CREATOR);
        this.create_time = in.readString();
        this.appname = in.readString();
        this.is_deleted = in.readByte() != 0;
        this.mLocation = in.readParcelable(UpLoadLocation.class.getClassLoader());
    }

    public static final Creator<ScheduleComment> CREATOR = new Creator<ScheduleComment>() {
        @Override
        public ScheduleComment createFromParcel(Parcel source) {
            return new ScheduleComment(source);
        }

        @Override
        public ScheduleComment[] newArray(int size) {
            return new ScheduleComment[size];
        }
    };
}
