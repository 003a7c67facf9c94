/*
 * Holds one worksheet message event that Gson fills from JSON and that can also be passed between
 * Android components as a Parcelable. Several fields accept either of two JSON key spellings. The
 * Parcel constructor and writeToParcel copy the superclass data first, then these fields in one
 * fixed order, so the two must stay in step.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

public class MessageWorksheet extends MessageBase {
    @SerializedName("event_type")
    public int eventType;
    /**
     * Gson reads either "is_delete" or "isDeleted" into this flag. If one JSON object holds both
     * keys, the one Gson processes last wins. The same holds for every other field with an
     * alternate key.
     */
    @SerializedName(value = "is_delete", alternate = "isDeleted")
    public boolean is_delete;
    @SerializedName("topic_id")
    public String topic_id;
    @SerializedName(value = "reply_id", alternate = "replyId")
    public String reply_id;
    @SerializedName(value = "create_user", alternate = "createAccount")
    public Contact create_user;
    @SerializedName("replyAccount")
    public Contact replyUser;
    @SerializedName(value = "united_id", alternate = "sourceId")
    public String sourceId;
    @SerializedName(value = "united_name", alternate = "name")
    public String united_name;
    @SerializedName("msg")
    public String msg;
    @SerializedName("ext")
    public String ext;

    public static final Parcelable.Creator<MessageWorksheet> CREATOR = new Parcelable.Creator<MessageWorksheet>() {
        @Override
        public MessageWorksheet createFromParcel(Parcel source) {
            return new MessageWorksheet(source);
        }

        @Override
        public MessageWorksheet[] newArray(int size) {
            return new MessageWorksheet[size];
        }
    };

    public MessageWorksheet() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first because the Parcel constructor calls super(in) before
        // reading anything. Moving a write on either side without the matching read shifts every
        // later field onto the wrong bytes.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.eventType);
        // The boolean is written as a single byte, 1 or 0, and is read back as true for any
        // non-zero byte.
        dest.writeByte(this.is_delete ? (byte) 1 : (byte) 0);
        dest.writeString(this.topic_id);
        dest.writeString(this.reply_id);
        dest.writeParcelable(this.create_user, flags);
        dest.writeParcelable(this.replyUser, flags);
        dest.writeString(this.sourceId);
        dest.writeString(this.united_name);
        dest.writeString(this.msg);
        dest.writeString(this.ext);
    }

    protected MessageWorksheet(Parcel in) {
        super(in);
        this.eventType = in.readInt();
        this.is_delete = in.readByte() != 0;
        this.topic_id = in.readString();
        this.reply_id = in.readString();
        // Both contacts are read with Contact's class loader so their Parcelable creator can be
        // found. A null written by writeParcelable comes back as null.
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.replyUser = in.readParcelable(Contact.class.getClassLoader());
        this.sourceId = in.readString();
        this.united_name = in.readString();
        this.msg = in.readString();
        this.ext = in.readString();
    }
}
