/*
 * Holds one chat message that Gson reads through the SerializedName keys and that moves between
 * Android components as a Parcelable. Messages are ordered newest first by their parsed time. Two
 * objects count as equal when they share a non-empty server id or the locally generated autoId.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them,
 * superclass state first. Nested annotation types group the int constants for send status, message
 * type, system type, play status and fault display.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.dalteza.utils.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.UUID;

public class SessionMsgEntity extends BaseDbModel implements Comparable<SessionMsgEntity>, Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("waitingid")
    public String waitingId;

    @SerializedName("from")
    public SessionUser from;

    @SerializedName("to")
    public SessionUser to;

    @SerializedName("type")
    public int type;

    @SerializedName("iswd")
    public boolean iswd;

    @SerializedName("sessionId")
    public String sessionId;

    @SerializedName("sessionType")
    public int sessionType;

    @SerializedName("msg")
    public MsgEntity msg;

    @SerializedName("card")
    public MsgCard msgCard;

    @SerializedName("refer")
    public MsgRefer refer;

    @SerializedName("status")
    public int status;

    @SerializedName("time")
    public String time;

    @SerializedName("sysType")
    public int sysType;

    @SerializedName("sendStatus")
    public int sendStatus;

    /**
     * Each new object gets a fresh random UUID, so it has an identity of its own before id is
     * filled. The Parcel constructor replaces this with the value that was sent.
     */
    @SerializedName("autoId")
    public String autoId = UUID.randomUUID().toString();

    // 发送时重试的频数
    public int retryCount = 0;
    /**
     * retryCount, highlightBg, faultMessageStatus, weak and showUnReadDivider have no
     * SerializedName key, but they are still written to the Parcel and read back from it.
     */
    public boolean highlightBg = false;
    // 重试的过程中，是否不显示重试按钮
    public int faultMessageStatus = FaultStatus.NO_FAULT;

    @SerializedName("playStatus")
    public int playStatus;

    @SerializedName("errorMsg")
    public String errorMsg;

    @SerializedName("atUserIds")
    public String atUserIds;

    @SerializedName("location")
    public MsgLocation msgLocation;

    //微代理身份的发送者id
    @SerializedName(value = "wdAdminid", alternate = "wdadminid")
    public String wdAdminid;

    public boolean weak;

    public boolean showUnReadDivider;

    public SessionMsgEntity() {
    }

    /**
     * nType is stored in type. waitingId, errorMsg, atUserIds, wdAdminid and the display fields
     * keep their defaults, while autoId still receives a fresh UUID.
     */
    public SessionMsgEntity(String sessionId, int sessionType, String id, SessionUser from, SessionUser to, int nType, boolean iswd, MsgEntity msg, MsgCard msgCard, MsgRefer refer, int status, String time, int sendStatus, int sysType, MsgLocation msgLocation) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.id = id;
        this.from = from;
        this.to = to;
        this.type = nType;
        this.msg = msg;
        this.msgCard = msgCard;
        this.refer = refer;
        this.status = status;
        this.time = time;
        this.sendStatus = sendStatus;
        this.sysType = sysType;
        this.iswd = iswd;
        this.msgLocation = msgLocation;
    }

    public boolean isSysType() {
        // Returns true when from is null or has an empty id. In PRIVATE and GROUP sessions it
        // returns true only when sysType is one of the four SysType values or iswd is set, so
        // sysType 0 with iswd false gives false. In any other session type it returns true.
        if (from == null || TextUtils.isEmpty(from.id))
            return true;
        else if (sessionType == Session.Type.PRIVATE || sessionType == Session.Type.GROUP) {
            //xxx 邀请xxx加入群聊，xxx退出群聊，xxx重命名群聊之类的系统消息。
            return sysType == SysType.MEMBER_ADDED || sysType == SysType.MEMBER_REMOVED || sysType == SysType.GROUP_RENAMED || sysType == SysType.OTHER || iswd;
        } else
            return true;
    }

    @Override
    public int compareTo(SessionMsgEntity that) {
        // A non-null message compares greater than null.
        if (that == null) return 1;
        Date currentDate = null;
        if (!TextUtils.isEmpty(this.time)) {
            // The time must be in the form yyyy-MM-dd HH:mm:ss.SSS. An empty or null string skips
            // parsing and leaves the date null.
            currentDate = DateUtil.getDate(this.time, "yyyy-MM-dd HH:mm:ss.SSS");
        }
        Date thatDate = null;
        if (!TextUtils.isEmpty(that.time)) {
            thatDate = DateUtil.getDate(that.time, "yyyy-MM-dd HH:mm:ss.SSS");
        }
        if (currentDate == null && thatDate == null)
            return 0;
        // A message without a date compares less than a dated one. When neither has a date, the
        // two compare equal.
        if (currentDate == null)
            return -1;
        if (thatDate == null)
            return 1;
        // The arguments are reversed so that later times sort first. For example, with this at
        // 10:00 and that at 09:00, thatDate.compareTo(currentDate) is -1, which places this first.
        return thatDate.compareTo(currentDate);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SessionMsgEntity) {
            SessionMsgEntity that = (SessionMsgEntity) o;
            // A match on either field is enough. An empty or null id falls back to autoId, so two
            // copies without a server id can still be equal through autoId.
            return (!TextUtils.isEmpty(id) && id.equals(that.id))
                    || (autoId != null && autoId.equals(that.autoId));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Equal messages may share only the server id or only autoId, so a single constant is the
        // one value every pair of equal messages is sure to share.
        return 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SendStatus {
        /**
         * SUCCESS is 0 and the other send states are negative.
         */
        int FAIL = -2;
        int SUCCESS = 0;
        int SENDING = -1;
        int WITHDRAWING = -3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {
        int TEXT = 1;
        int PIC = 2;
        int VOICE = 3;
        int FILE = 4;
        int CARD = 5;
        int LOCATION = 6;
        int VIDEO = 7;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SysType {
        int MEMBER_ADDED = 1;
        int MEMBER_REMOVED = 2;
        int GROUP_RENAMED = 3;
        int OTHER = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayStatus {
        int PLAYING = 1;
        int STOP = 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FaultStatus {
        /**
         * NO_FAULT is the starting value of faultMessageStatus.
         */
        int NO_FAULT = -1;
        int SHOW_FAULT = 1;
        int LOADING_FAULT = 2;
    }

    protected SessionMsgEntity(Parcel in) {
        // Superclass fields come first, mirroring super.writeToParcel, and every later read keeps
        // the write order. Booleans travel as a single byte, where any nonzero value means true.
        super(in);
        autoId = in.readString();
        sessionId = in.readString();
        sessionType = in.readInt();
        waitingId = in.readString();
        id = in.readString();
        from = in.readParcelable(SessionUser.class.getClassLoader());
        to = in.readParcelable(SessionUser.class.getClassLoader());
        type = in.readInt();
        iswd = in.readByte() != 0;
        sysType = in.readInt();
        msg = in.readParcelable(MsgEntity.class.getClassLoader());
        msgCard = in.readParcelable(MsgCard.class.getClassLoader());
        refer = in.readParcelable(MsgRefer.class.getClassLoader());
        status = in.readInt();
        time = in.readString();
        sendStatus = in.readInt();
        retryCount = in.readInt();
        highlightBg = in.readByte() != 0;
        faultMessageStatus = in.readInt();
        playStatus = in.readInt();
        errorMsg = in.readString();
        atUserIds = in.readString();
        msgLocation = in.readParcelable(MsgLocation.class.getClassLoader());
        wdAdminid = in.readString();
        weak = in.readByte() != 0;
        showUnReadDivider = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here needs a read at the same position in the Parcel constructor.
        // Otherwise every field after it is read from the wrong position.
        super.writeToParcel(dest, flags);
        dest.writeString(autoId);
        dest.writeString(sessionId);
        dest.writeInt(sessionType);
        dest.writeString(waitingId);
        dest.writeString(id);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeInt(this.type);
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sysType);
        dest.writeParcelable(this.msg, flags);
        dest.writeParcelable(this.msgCard, flags);
        dest.writeParcelable(this.refer, flags);
        dest.writeInt(this.status);
        dest.writeString(this.time);
        dest.writeInt(this.sendStatus);
        dest.writeInt(this.retryCount);
        dest.writeByte(this.highlightBg ? (byte) 1 : (byte) 0);
        dest.writeInt(this.faultMessageStatus);
        dest.writeInt(this.playStatus);
        dest.writeString(this.errorMsg);
        dest.writeString(this.atUserIds);
        dest.writeParcelable(this.msgLocation, flags);
        dest.writeString(this.wdAdminid);
        dest.writeByte(this.weak ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showUnReadDivider ? (byte) 1 : (byte) 0);
    }

    /**
     * The Android framework rebuilds instances through this creator, which calls the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SessionMsgEntity> CREATOR = new Parcelable.Creator<SessionMsgEntity>() {
        @Override
        public SessionMsgEntity createFromParcel(Parcel source) {
            return new SessionMsgEntity(source);
        }

        @Override
        public SessionMsgEntity[] newArray(int size) {
            return new SessionMsgEntity[size];
        }
    };
}
