/*
 * Holds one pushed one-to-one message: the ids of the message, sender and receiver, its type and
 * time, the message body, the sender's name and images, a group name and the iswd flag, all read
 * by Gson from the annotated keys. As a Parcelable it is flattened by writeToParcel and restored
 * by the Parcel constructor through CREATOR. Both walk the eleven fields in one fixed order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A one-to-one chat message as the socket pushes it.
 */
public class SessionSocketMessageEntity implements Parcelable {
    @SerializedName("id")
    public String id;

    @SerializedName("from")
    public String from;

    @SerializedName("to")
    public String to;

    @SerializedName("type")
    public int type;

    @SerializedName("time")
    public String time;

    @SerializedName("msg")
    public MsgEntity msg;

    @SerializedName("uname")
    public String uname;

    @SerializedName("logo")
    public String logo;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("groupname")
    public String groupname;

    @SerializedName("iswd")
    public boolean iswd;

    public SessionSocketMessageEntity() {
    }

    protected SessionSocketMessageEntity(Parcel in) {
        this.id = in.readString();
        this.from = in.readString();
        this.to = in.readString();
        this.type = in.readInt();
        this.time = in.readString();
        // The nested body is read with MsgEntity's class loader so the Parcel can locate that
        // class. A null msg written by writeParcelable comes back as null.
        this.msg = in.readParcelable(MsgEntity.class.getClassLoader());
        this.uname = in.readString();
        this.logo = in.readString();
        this.avatar = in.readString();
        this.groupname = in.readString();
        // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        this.iswd = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.from);
        dest.writeString(this.to);
        dest.writeInt(this.type);
        dest.writeString(this.time);
        dest.writeParcelable(this.msg, flags);
        dest.writeString(this.uname);
        dest.writeString(this.logo);
        dest.writeString(this.avatar);
        dest.writeString(this.groupname);
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
    }

    public static final Creator<SessionSocketMessageEntity> CREATOR = new Creator<SessionSocketMessageEntity>() {
        @Override
        public SessionSocketMessageEntity createFromParcel(Parcel source) {
            return new SessionSocketMessageEntity(source);
        }

        @Override
        public SessionSocketMessageEntity[] newArray(int size) {
            return new SessionSocketMessageEntity[size];
        }
    };
}
