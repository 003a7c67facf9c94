/*
 * Extends the base inbox message with a message text, an event type and an event project id. These
 * are written to the Parcel after the base fields and read back in the same order.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageWorkflow extends MessageBase {

    public MessageWorkflow() {
    }
    /**
     * These fields are declared after the constructor, which has no effect on JSON or Parcel
     * order. writeToParcel fixes that order as msg, eventType, eventProjectId.
     */
    @SerializedName("msg")
    public  String msg;

    @SerializedName("event_type")
    public int eventType;

    @SerializedName("event_project_id")
    public String eventProjectId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.msg);
        dest.writeInt(this.eventType);
        dest.writeString(this.eventProjectId);
    }

    protected MessageWorkflow(Parcel in) {
        super(in);
        this.msg = in.readString();
        this.eventType = in.readInt();
        this.eventProjectId = in.readString();
    }

    public static final Parcelable.Creator<MessageWorkflow> CREATOR = new Parcelable.Creator<MessageWorkflow>() {
        @Override
        public MessageWorkflow createFromParcel(Parcel source) {
            return new MessageWorkflow(source);
        }

        @Override
        public MessageWorkflow[] newArray(int size) {
            return new MessageWorkflow[size];
        }
    };
}
