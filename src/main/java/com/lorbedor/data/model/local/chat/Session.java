/*
 * A chat session (conversation) entry, filled from JSON through the Gson field names, stored
 * through BaseDbModel, and passed between Android components as a parcel. Types PRIVATE and GROUP
 * are real conversations whose id and name come from the stored fields. Every other type value,
 * including unknown ones, counts as a system feed whose id and display label are derived from the
 * type alone. compareTo sorts newest createTime first, and the Parcel constructor must read fields
 * in exactly the order writeToParcel writes them, starting with the BaseDbModel part.
 */
package com.lorbedor.data.model.local.chat;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.StringDef;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.R;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.model.net.chat.SessionGroupEntity;
import com.lorbedor.data.model.net.chat.SessionProjectEntity;
import com.dalteza.utils.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class Session extends BaseDbModel implements Comparable<Session> {

    @SerializedName("draft")
    public String draft;
    /*
   * 消息数目
   */
    @SerializedName("num")
    public int count;
    /*
   * 头像
   */
    @SerializedName("avatar")
    public String avatar;
    /*
   * 类型
   */
    @SerializedName("type")
    public int type;
    /*
   * 是否能多人回复
   */
    @SerializedName("ispost")
    public boolean ispost;
    /*
   * id
   */
    @SerializedName("id")
    public String id;
    /*
       * name
       */
    @SerializedName("name")
    public String name;

    /*
        * 是否接受聊天广播
        */
    @SerializedName("ispush")
    public boolean ispush;

    @SerializedName("at_idlist_string")
    public String at_idlist_string;
    /*
       * 详细消息
       */
    @SerializedName("msg")
    public SessionInnerMsgEntity msg;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("group")
    public SessionGroupEntity group;

    @SerializedName("project")
    public SessionProjectEntity project;

    /*
   * at消息
   */
    @SerializedName("at_msg")
    public SessionAtMsgEntity atMsg;

    @SerializedName("weak_num")
    public int weakNum;

    public String synchronizeTime;

    /**
     * A freshly constructed session starts as UN_SYNCHRONIZE (0), and the parcel carries this
     * value across.
     */
    public int synchronizeStatus = SynchronizeStatus.UN_SYNCHRONIZE;

    /*
 * 最顶消息
 */
    @SerializedName("top_info")
    public SessionMsgTopEntity topInfo;

    /**
     * isFileTransfer matches this value exactly, case-sensitively, against the stored id.
     */
    public static final String ID_FILE_TRANSFER = "file-transfer";

    /**
     * SOURCE retention means the IntDef is checked only by lint. Any int can still arrive from
     * JSON or a parcel, which is why each switch below has a default branch.
     */
    @IntDef({Type.PRIVATE, Type.GROUP, Type.SYSTEM, Type.POST, Type.SCHEDULE, Type.TASK, Type.KC, Type.HR, Type.WORKSHEET, Type.WORKFLOW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int PRIVATE = 1;
        int GROUP = 2;
        int SYSTEM = 3;
        int POST = 4;
        int SCHEDULE = 5;
        int TASK = 6;
        int KC = 7;
        int HR = 8;
        int WORKSHEET = 9;
        int WORKFLOW = 10;
    }

    /**
     * The string differs from the constant name for two entries: SCHEDULE is "calendar" and KC is
     * "knowledge".
     */
    @StringDef({SystemId.SCHEDULE, SystemId.TASK, SystemId.KC, SystemId.HR, SystemId.POST, SystemId.WORKSHEET, SystemId.WORKFLOW,
            SystemId.NOT_SUPPORT, SystemId.SYSTEM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemId {
        String SYSTEM = "system";
        String POST = "post";
        String SCHEDULE = "calendar";
        String KC = "knowledge";
        String TASK = "task";
        String HR = "hr";
        String WORKSHEET = "worksheet";
        String WORKFLOW = "workflow";
        String NOT_SUPPORT = "not_support";
    }

    @IntDef({SynchronizeStatus.SYNCHRONIZED, SynchronizeStatus.UN_SYNCHRONIZE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SynchronizeStatus {
        int SYNCHRONIZED = 1;
        int UN_SYNCHRONIZE = 0;
    }

    /**
     * Example: Type.SCHEDULE (5) returns "calendar". PRIVATE (1), GROUP (2) and unknown values
     * such as 0 or 11 all fall through to NOT_SUPPORT.
     */
    public static String getSystemIdByType(@Type int type) {
        String systemId;
        switch (type) {
            case Type.POST:
                systemId = SystemId.POST;
                break;
            case Type.SCHEDULE:
                systemId = SystemId.SCHEDULE;
                break;
            case Type.TASK:
                systemId = SystemId.TASK;
                break;
            case Type.KC:
                systemId = SystemId.KC;
                break;
            case Type.HR:
                systemId = SystemId.HR;
                break;
            case Type.WORKSHEET:
                systemId = SystemId.WORKSHEET;
                break;
            case Type.WORKFLOW:
                systemId = SystemId.WORKFLOW;
                break;
            case Type.SYSTEM:
                systemId = SystemId.SYSTEM;
                break;
            default:
                systemId = SystemId.NOT_SUPPORT;
                break;
        }
        return systemId;
    }

    /**
     * Returns 0 for PRIVATE, GROUP and unknown types. Android resource ids are never 0, so callers
     * must check for 0 before passing the result to getString.
     */
    public static int getSystemTextResIdByType(@Type int type) {
        int textResId;
        switch (type) {
            case Type.POST:
                textResId = R.string.trend;
                break;
            case Type.SCHEDULE:
                textResId = R.string.schedule;
                break;
            case Type.TASK:
                textResId = R.string.task;
                break;
            case Type.KC:
                textResId = R.string.knowledge;
                break;
            case Type.HR:
                textResId = R.string.hr;
                break;
            case Type.WORKSHEET:
                textResId = R.string.work_sheet;
                break;
            case Type.WORKFLOW:
                textResId = R.string.workflow;
                break;
            case Type.SYSTEM:
                textResId = R.string.system;
                break;
            default:
                textResId = 0;
                break;
        }
        return textResId;
    }

    /**
     * Any value other than 1 or 2 counts as a system session. For example, the default type 0 of a
     * new Session() returns true.
     */
    public boolean isSysType() {
        return type != Type.PRIVATE && type != Type.GROUP;
    }

    public boolean isFileTransfer() {
        return ID_FILE_TRANSFER.equals(id);
    }

    /**
     * Sorts in descending time order. If A has createTime 10:00 and B has 09:00, the method
     * computes B.compareTo(A), which is negative, so A comes first. A side's time is parsed only
     * when its msg is also non-null. A side without a date sorts after a dated one, and two
     * undated sessions compare equal.
     */
    @Override
    public int compareTo(@NonNull Session another) {
        Date dateMine = null;
        Date dateAnother = null;
        if (msg != null && !TextUtils.isEmpty(createTime)) {
            dateMine = DateUtil.getDate(createTime, "yyyy-MM-dd HH:mm:ss.SSS");
        }
        if (another.msg != null && !TextUtils.isEmpty(another.createTime)) {
            dateAnother = DateUtil.getDate(another.createTime, "yyyy-MM-dd HH:mm:ss.SSS");
        }
        if (dateMine != null && dateAnother != null) {
            return dateAnother.compareTo(dateMine);
        } else if (dateMine == null && dateAnother == null) {
            return 0;
        } else if (dateMine == null) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            if (o instanceof Session) {
                // Equal when both carry the same non-empty id. Otherwise falls back to BaseDbModel
                // equality. hashCode below uses the id to match this.
                return (!TextUtils.isEmpty(id) && id.equals(((Session) o).id)) || super.equals(o);
            }
            return super.equals(o);
        }
    }

    /**
     * If a session's id changes while it sits in a hashed collection, its hash changes with it and
     * the collection can no longer find it.
     */
    @Override
    public int hashCode() {
        return !TextUtils.isEmpty(id) ? id.hashCode() : super.hashCode();
    }

    /**
     * Requires a non-empty msgid. An atMsg object holding only its default random id does not
     * count as a pending mention.
     */
    public boolean hasAtMsg() {
        return this.atMsg != null && !TextUtils.isEmpty(atMsg.msgid);
    }

    /**
     * A session counts as pinned only when topInfo carries a non-empty time.
     */
    public boolean isTop() {
        return this.topInfo != null && !TextUtils.isEmpty(topInfo.time);
    }

    /**
     * System types get a localized label from the context, and unknown types get the system label.
     * PRIVATE and GROUP return the stored name, which may be null. HR and WORKSHEET resolve to the
     * approval and apk strings here, not to the hr and work_sheet strings that
     * getSystemTextResIdByType returns.
     */
    public String getName(Context context) {
        String name;
        if (type != Type.PRIVATE && type != Type.GROUP) {
            switch (type) {
                case Type.POST:
                    name = context.getString(R.string.trend);
                    break;
                case Type.SCHEDULE:
                    name = context.getString(R.string.schedule);
                    break;
                case Type.TASK:
                    name = context.getString(R.string.task);
                    break;
                case Type.KC:
                    name = context.getString(R.string.knowledge);
                    break;
                case Type.HR:
                    name = context.getString(R.string.approval);
                    break;
                case Type.WORKSHEET:
                    name = context.getString(R.string.apk);
                    break;
                case Type.WORKFLOW:
                    name = context.getString(R.string.workflow);
                    break;
                case Type.SYSTEM:
                default:
                    name = context.getString(R.string.system);
                    break;
            }
        } else {
            name = this.name;
        }
        return name;
    }

    /**
     * Example: a TASK session returns "task" whatever its stored id is. A GROUP session with an
     * empty id returns "not_support".
     */
    public String getId() {
        if (type != Type.PRIVATE && type != Type.GROUP) {
            return getSystemIdByType(type);
        } else {
            return !TextUtils.isEmpty(id) ? id : SystemId.NOT_SUPPORT;
        }
    }

    public Session() {
    }

    /**
     * The read order must mirror writeToParcel field by field. A field added in one method must be
     * added at the same position in the other, or every later field is read from the wrong bytes.
     */
    protected Session(Parcel in) {
        super(in);
        this.draft = in.readString();
        this.count = in.readInt();
        this.avatar = in.readString();
        this.type = in.readInt();
        // Booleans travel as a single byte, and any nonzero value reads back as true.
        this.ispost = in.readByte() != 0;
        this.id = in.readString();
        this.name = in.readString();
        this.ispush = in.readByte() != 0;
        this.at_idlist_string = in.readString();
        // Nested objects are read with their own class loader. A null written by writeParcelable
        // reads back as null.
        this.msg = in.readParcelable(SessionInnerMsgEntity.class.getClassLoader());
        this.createTime = in.readString();
        this.group = in.readParcelable(SessionGroupEntity.class.getClassLoader());
        this.project = in.readParcelable(SessionProjectEntity.class.getClassLoader());
        this.atMsg = in.readParcelable(SessionAtMsgEntity.class.getClassLoader());
        this.weakNum = in.readInt();
        this.synchronizeTime = in.readString();
        this.synchronizeStatus = in.readInt();
        this.topInfo = in.readParcelable(SessionMsgTopEntity.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "Session{" +
                "draft='" + draft + '\'' +
                ", count=" + count +
                ", avatar='" + avatar + '\'' +
                ", type=" + type +
                ", ispost=" + ispost +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", ispush=" + ispush +
                ", msg=" + msg +
                ", createTime='" + createTime + '\'' +
                ", group=" + group +
                ", project=" + project +
                ", atMsg=" + atMsg +
                ", weakNum=" + weakNum +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base part first, then each field in the same order the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.draft);
        dest.writeInt(this.count);
        dest.writeString(this.avatar);
        dest.writeInt(this.type);
        dest.writeByte(this.ispost ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.ispush ? (byte) 1 : (byte) 0);
        dest.writeString(this.at_idlist_string);
        dest.writeParcelable(this.msg, flags);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.project, flags);
        dest.writeParcelable(this.atMsg, flags);
        dest.writeInt(this.weakNum);
        dest.writeString(this.synchronizeTime);
        dest.writeInt(this.synchronizeStatus);
        dest.writeParcelable(this.topInfo, flags);
    }

    /**
     * Android uses this creator to rebuild a Session, or an array of them, from a parcel.
     */
    public static final Parcelable.Creator<Session> CREATOR = new Parcelable.Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel source) {
            return new Session(source);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };
}
