/*
 * Extends the base inbox message with schedule fields: message text, project id, event type,
 * delete flag, creator contact, reply, topic and discussion ids, a name and a recurrence time.
 * Several JSON keys accept an alternate name through Gson, so one class reads payloads that use
 * either key style. getEventInfo is stricter than the base version. The subclass fields follow the
 * base fields in the Parcel.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.StringUtil;

public class MessageSchedule extends MessageBase implements Parcelable{

    /**
     * 信息
     */
    @SerializedName("msg")
    public String msg;

    /**
     * 日程id
     */
    @SerializedName("event_project_id")
    public String eventProjectId;

    /**
     * 通知类型
     */
    @SerializedName("event_type")
    public int eventType;

    @NonNull
    @Override
    public String[] getEventInfo() {
        // Unlike the base method, a blank eventContent also yields an empty array.
        return StringUtil.isBlank(eventContent) ? new String[]{} : eventContent.split("\\|");
    }

    /**
     * 日程
     * 删回复
     * 删评论
     */
    @SerializedName(value = "is_delete", alternate = "isDeleted")
    public boolean isDelete;

    /**
     * create_user
     * createUser
     */
    @SerializedName(value = "create_user", alternate = "createAccount")
    public Contact create_user;
    /**
     * 回复ID
     */
    @SerializedName(value = "reply_id",alternate = "replyId")
    public String replyId;
    /**
     * 讨论id
     */
    @SerializedName(value = "united_id",alternate = "sourceId")
    public String unitedId;
    @SerializedName("topic_id")
    public String topicId;
    @SerializedName(value = "united_name", alternate = "name")
    public String unitedName;
    /**
     * 重复时间
     */
    @SerializedName("recur_time")
    public String recurTime;

    public MessageSchedule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order starts with eventType and does not follow declaration order. The Parcel
        // constructor reads the same sequence, so any new field must be added at the same position
        // in both.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.eventType);
        dest.writeString(this.eventProjectId);
        dest.writeString(this.msg);
        dest.writeParcelable(this.create_user, flags);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.recurTime);
        dest.writeString(this.replyId);
        dest.writeString(this.topicId);
        dest.writeString(this.unitedId);
        dest.writeString(this.unitedName);
    }

    protected MessageSchedule(Parcel in) {
        // Consumes the base fields first, then the ten schedule fields in write order.
        super(in);
        this.eventType = in.readInt();
        this.eventProjectId = in.readString();
        this.msg = in.readString();
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.isDelete = in.readByte() != 0;
        this.recurTime = in.readString();
        this.replyId = in.readString();
        this.topicId = in.readString();
        this.unitedId = in.readString();
        this.unitedName = in.readString();
    }

    public static final Parcelable.Creator<MessageSchedule> CREATOR = new Parcelable.Creator<MessageSchedule>() {
        @Override
        public MessageSchedule createFromParcel(Parcel source) {
            return new MessageSchedule(source);
        }

        @Override
        public MessageSchedule[] newArray(int size) {
            return new MessageSchedule[size];
        }
    };
}
