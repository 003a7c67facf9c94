/*
 * The latest message shown inside a session: sender, receiver, content, card, send status, type
 * and time. It is Gson-mapped, a DBFlow model, parcelable and cloneable. The Parcel constructor
 * reads the same nine fields in the same order writeToParcel writes them. clone gives a copy whose
 * nested objects are separate from the original's, so the copy can change without touching the
 * source.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

public class SessionInnerMsgEntity extends BaseModel implements Parcelable , Cloneable {

    /*
       * id
       */
    @SerializedName("id")
    public String id = UUID.randomUUID().toString();

    @SerializedName("iswd")
    public boolean iswd;
    /*
       * 消息发送方
       */
    @SerializedName("from")
    public SessionUser from;
    /*
       * 消息接收方
       */
    @SerializedName("to")
    public SessionUser to;
    /*
       * 消息具体内容
       */
    @SerializedName("msg")
    public MsgEntity msg;
    /*
       * 发送状态
       */
    @SerializedName("sendStatus")
    public int sendStatus;
    /*
       * 消息类型
       */
    @SerializedName("type")
    public int type;
    /*
   * 消息卡片
   */
    @SerializedName("card")
    public MsgCard msgCard;
    /*
       * 消息发送时间
       */
    @SerializedName("time")
    public String time;

    /**
     * On read Gson accepts either key spelling. On write it uses "wdAdminid".
     */
    @SerializedName(value = "wdAdminid", alternate = "wdadminid")
    public String wdAdminid;

    public SessionInnerMsgEntity() {
    }

    /**
     * Reads id, iswd, from, to, msg, sendStatus, type, msgCard and time, matching the order of
     * writeToParcel.
     */
    protected SessionInnerMsgEntity(Parcel in) {
        this.id = in.readString();
        this.iswd = in.readByte() != 0;
        this.from = in.readParcelable(SessionUser.class.getClassLoader());
        this.to = in.readParcelable(SessionUser.class.getClassLoader());
        this.msg = in.readParcelable(MsgEntity.class.getClassLoader());
        this.sendStatus = in.readInt();
        this.type = in.readInt();
        this.msgCard = in.readParcelable(MsgCard.class.getClassLoader());
        this.time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeParcelable(this.msg, flags);
        dest.writeInt(this.sendStatus);
        dest.writeInt(this.type);
        dest.writeParcelable(this.msgCard, flags);
        dest.writeString(this.time);
    }

    public static final Parcelable.Creator<SessionInnerMsgEntity> CREATOR = new Parcelable.Creator<SessionInnerMsgEntity>() {
        @Override
        public SessionInnerMsgEntity createFromParcel(Parcel source) {
            return new SessionInnerMsgEntity(source);
        }

        @Override
        public SessionInnerMsgEntity[] newArray(int size) {
            return new SessionInnerMsgEntity[size];
        }
    };

    /**
     * super.clone makes a shallow copy, then each nested object (from, to, msg, msgCard) is
     * swapped for its own clone while strings and primitives are copied as they are. If cloning
     * fails, the stack trace is printed and null is returned, so callers must handle a null
     * result.
     */
    @Override
    protected Object clone() {
        SessionInnerMsgEntity sessionEntity = null;
        try {
            sessionEntity = (SessionInnerMsgEntity) super.clone();
            sessionEntity.id = id;
            sessionEntity.iswd = iswd;
            // A null nested field stays null in the copy instead of being cloned.
            if (from != null) {
                sessionEntity.from = from.clone();
            } else {
                sessionEntity.from = null;
            }
            if (to != null) {
                sessionEntity.to = to.clone();
            } else {
                sessionEntity.to = null;
            }
            if (msg != null) {
                sessionEntity.msg = msg.clone();
            } else {
                sessionEntity.msg = null;
            }
            sessionEntity.sendStatus = sendStatus;
            sessionEntity.type = type;
            if (msgCard != null) {
                sessionEntity.msgCard = msgCard.clone();
            } else {
                sessionEntity.msgCard = null;
            }
            sessionEntity.time = time;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            sessionEntity = null;
        }
        return sessionEntity;
    }
}
