/*
 * Holds a group message-withdrawal record, read from JSON by Gson through the SerializedName keys
 * and passed between Android components as a Parcelable. Inside this class the name MsgEntity
 * refers to the nested class below, which wraps only the text field con. The msg field therefore
 * uses that nested type, not any other MsgEntity in the package. Both classes rebuild themselves
 * from a Parcel in the same order they write to it.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewWithDrawGroupMessageEntity implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("from")
    public String from;
    @SerializedName("gid")
    public String gid;
    @SerializedName("isPost")
    public boolean isPost;
    @SerializedName("isPush")
    public boolean isPush;
    @SerializedName("logo")
    public String logo;
    @SerializedName("msg")
    public MsgEntity msg;
    @SerializedName("sysType")
    public int sysType;
    @SerializedName("time")
    public String time;
    @SerializedName("uname")
    public String uname;
    @SerializedName("isAdmin")
    public boolean isAdmin;

    public NewWithDrawGroupMessageEntity() {
    }

    /**
     * Nested Parcelable for the msg JSON object; only its con key is mapped, and Gson drops other
     * keys in that object.
     */
    public static class MsgEntity implements Parcelable {
        @SerializedName("con")
        public String con;

        public MsgEntity() {
        }

        /**
         * Reads back the single string written by writeToParcel.
         */
        protected MsgEntity(Parcel in) {
            this.con = in.readString();
        }

        public static final Parcelable.Creator<MsgEntity> CREATOR = new Parcelable.Creator<MsgEntity>() {
            @Override
            public MsgEntity createFromParcel(Parcel source) {
                return new MsgEntity(source);
            }

            @Override
            public MsgEntity[] newArray(int size) {
                return new MsgEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.con);
        }
    }

    /**
     * Field order must match writeToParcel exactly: four strings, two boolean bytes, logo, the
     * nested msg, sysType, two strings, then isAdmin as a byte.
     */
    protected NewWithDrawGroupMessageEntity(Parcel in) {
        this.id = in.readString();
        this.avatar = in.readString();
        this.from = in.readString();
        this.gid = in.readString();
        this.isPost = in.readByte() != 0;
        this.isPush = in.readByte() != 0;
        this.logo = in.readString();
        // Uses the nested class's loader so readParcelable can find its CREATOR.
        this.msg = in.readParcelable(MsgEntity.class.getClassLoader());
        this.sysType = in.readInt();
        this.time = in.readString();
        this.uname = in.readString();
        this.isAdmin = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.from);
        dest.writeString(this.gid);
        dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPush ? (byte) 1 : (byte) 0);
        dest.writeString(this.logo);
        // A null msg is allowed: writeParcelable records a null marker that readParcelable turns
        // back into null.
        dest.writeParcelable(this.msg, flags);
        dest.writeInt(this.sysType);
        dest.writeString(this.time);
        dest.writeString(this.uname);
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
    }

    /**
     * Android uses this to recreate instances from a Parcel; newArray only allocates, leaving
     * every element null.
     */
    public static final Parcelable.Creator<NewWithDrawGroupMessageEntity> CREATOR = new Parcelable.Creator<NewWithDrawGroupMessageEntity>() {
        @Override
        public NewWithDrawGroupMessageEntity createFromParcel(Parcel source) {
            return new NewWithDrawGroupMessageEntity(source);
        }

        @Override
        public NewWithDrawGroupMessageEntity[] newArray(int size) {
            return new NewWithDrawGroupMessageEntity[size];
        }
    };
}
