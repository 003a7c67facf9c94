/*
 * Extends the base inbox message with task event data: event type, delete flag, topic and reply
 * ids, creator contact, a source id and name, and a message text. Several keys accept an alternate
 * name through Gson. The Parcel constructor is declared before writeToParcel but reads the fields
 * in exactly the order they are written, after the base fields.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

public class MessageTask extends MessageBase {

    /**
     * event_type : 1 任务
     * event_type : 2 评论
     */
    @SerializedName("event_type")
    public int eventType;
    /**
     * 日程
     * 删回复
     * 删评论
     */
    @SerializedName(value = "is_delete", alternate = "isDeleted")
    public boolean is_delete;
    /**
     * 文件夹ID
     */
    @SerializedName("topic_id")
    public String topic_id;
    /**
     * 回复ID
     */
    @SerializedName(value = "reply_id", alternate = "replyId")
    public String reply_id;
    /**
     * create_user
     * createUser
     */
    @SerializedName(value = "create_user", alternate = "createAccount")
    public Contact create_user;
    /**
     * Gson fills united_id from united_id or sourceId, and united_name below from united_name or
     * name.
     */
    @SerializedName(value = "united_id", alternate = "sourceId")
    public String united_id;
    @SerializedName(value = "united_name", alternate = "name")
    public String united_name;
    /**
     * 系统通知，任务动态
     */
    @SerializedName("msg")
    public String msg;

    public MessageTask() {
    }

    protected MessageTask(Parcel in) {
        super(in);
        this.eventType = in.readInt();
        this.is_delete = in.readByte() != 0;
        this.topic_id = in.readString();
        this.reply_id = in.readString();
        // create_user is nested with writeParcelable and rebuilt with Contact's class loader.
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.united_id = in.readString();
        this.united_name = in.readString();
        this.msg = in.readString();
    }

    @NonNull
    @Override
    public String[] getEventInfo() {
        // No change from the base split, so a null eventContent still gives an empty array.
        return super.getEventInfo();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, then the eight task fields. The constructor above must read them
        // in this same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.eventType);
        dest.writeByte(this.is_delete ? (byte) 1 : (byte) 0);
        dest.writeString(this.topic_id);
        dest.writeString(this.reply_id);
        dest.writeParcelable(this.create_user, flags);
        dest.writeString(this.united_id);
        dest.writeString(this.united_name);
        dest.writeString(this.msg);
    }

    public static final Parcelable.Creator<MessageTask> CREATOR = new Parcelable.Creator<MessageTask>() {
        @Override
        public MessageTask createFromParcel(Parcel source) {
            return new MessageTask(source);
        }

        @Override
        public MessageTask[] newArray(int size) {
            return new MessageTask[size];
        }
    };
}
