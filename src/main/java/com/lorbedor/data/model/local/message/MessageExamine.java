/*
 * Extends the base inbox message with a message text, an event project id and an event type. These
 * fields are parcelled after the base fields in the order eventProjectId, message, eventType,
 * which differs from their declaration order.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class MessageExamine extends MessageBase implements Parcelable{
    /**
     * 信息
     */
    @SerializedName("message")
    public String message;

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
        return super.getEventInfo();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.eventProjectId);
        dest.writeString(this.message);
        dest.writeInt(this.eventType);
    }

    public MessageExamine() {
    }

    /**
     * super(in) must run first to consume the base fields; the three own fields then follow in
     * write order.
     */
    protected MessageExamine(Parcel in) {
        super(in);
        this.eventProjectId = in.readString();
        this.message = in.readString();
        this.eventType = in.readInt();
    }

    public static final Parcelable.Creator<MessageExamine> CREATOR = new Parcelable.Creator<MessageExamine>() {
        @Override
        public MessageExamine createFromParcel(Parcel source) {
            return new MessageExamine(source);
        }

        @Override
        public MessageExamine[] newArray(int size) {
            return new MessageExamine[size];
        }
    };
}
