/*
 * Carries sticky-on-top data for a session, filled from JSON by Gson through the SerializedName
 * keys and passed between Android components as a Parcelable. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, because a Parcel holds values by position
 * with no field names. A new field must be inserted at the same place in both methods.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 置顶基本信息
 */

public class NewStickyOnTopEntity implements Parcelable {
    @SerializedName("from")
    public SessionUser from;          //置顶的来源发送者
    @SerializedName("type")
    public int type;                  //会话类型
    @SerializedName("msg")
    public MsgEntity msgEntity;              //历史记录
    /**
     * The JSON key here is top_info, while the field is named isTop.
     */
    @SerializedName("top_info")
    public SessionMsgTopEntity isTop;           //置顶信息,对象
    @SerializedName("iswd")
    public boolean iswd;
    @SerializedName("isPush")
    public boolean isPush;         //是否推送：true-是，false-否
    @SerializedName("isPost")
    public boolean isPost;
    @SerializedName("isForbiddenSpeak")
    public boolean isForbiddenSpeak;         //是否禁言：true-是，false-否
    @SerializedName("isForbiddenInvite")
    public boolean isForbiddenInvite;         //是否可以邀请：false-可以，true-不可以

    // 以下为历史记录
    @SerializedName("pid")
    public String pid;           //PID
    @SerializedName("value")
    public String value;         //内容
    @SerializedName("name")
    public String name;          //发送者名称
    @SerializedName("logo")
    public String logo;          //发送者头像
    @SerializedName("time")
    public String time;          //发送时间


    public NewStickyOnTopEntity() {
    }

    protected NewStickyOnTopEntity(Parcel in) {
        // Each nested object is read with its own class's loader so the Parcel can rebuild its
        // concrete type.
        this.from = in.readParcelable(SessionUser.class.getClassLoader());
        this.type = in.readInt();
        this.msgEntity = in.readParcelable(MsgEntity.class.getClassLoader());
        this.isTop = in.readParcelable(SessionMsgTopEntity.class.getClassLoader());
        // Booleans travel as single bytes; any nonzero byte reads as true, matching the 1 or 0
        // written in writeToParcel.
        this.iswd = in.readByte() != 0;
        this.isPush = in.readByte() != 0;
        this.isPost = in.readByte() != 0;
        this.isForbiddenSpeak = in.readByte() != 0;
        this.isForbiddenInvite = in.readByte() != 0;
        this.pid = in.readString();
        this.value = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.time = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero: none of the fields carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout: source user, type, message and top info, then five
        // boolean bytes, then five strings.
        dest.writeParcelable(this.from, flags);
        dest.writeInt(this.type);
        dest.writeParcelable(this.msgEntity, flags);
        dest.writeParcelable(this.isTop, flags);
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPush ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbiddenSpeak ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbiddenInvite ? (byte) 1 : (byte) 0);
        dest.writeString(this.pid);
        dest.writeString(this.value);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.time);
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays
     * when unparceling.
     */
    public static final Parcelable.Creator<NewStickyOnTopEntity> CREATOR = new Parcelable.Creator<NewStickyOnTopEntity>() {
        @Override
        public NewStickyOnTopEntity createFromParcel(Parcel source) {
            return new NewStickyOnTopEntity(source);
        }

        @Override
        public NewStickyOnTopEntity[] newArray(int size) {
            return new NewStickyOnTopEntity[size];
        }
    };
}
