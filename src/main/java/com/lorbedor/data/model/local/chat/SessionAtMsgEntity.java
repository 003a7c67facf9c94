/*
 * A pointer from a session to a message that mentions or replies to the user: the message id, the
 * time and whether it is an At or a Reply. It is a Gson-mapped DBFlow model, stored by
 * SessionAtMsgEntity_Table under its id, and it can be parceled inside a Session.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public class SessionAtMsgEntity extends BaseModel implements Parcelable {
    /**
     * Each new instance gets a fresh random key. Gson runs the no-arg constructor, so the key
     * survives unless the JSON supplies its own "id".
     */
    @SerializedName("id")
    public String id = UUID.randomUUID().toString();
    @SerializedName("time")
    public String time;
    /*
     * 消息ID
     */
    @SerializedName("msgid")
    public String msgid;
    /*
     * 消息类型
     */
    @SerializedName("type")
    public int type;

    @IntDef({AtMsgType.At, AtMsgType.Reply})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AtMsgType {
        int At = 1;
        int Reply = 2;
    }

    public SessionAtMsgEntity() {
    }

    /**
     * Reads id, time, msgid and type in the same order writeToParcel writes them.
     */
    protected SessionAtMsgEntity(Parcel in) {
        this.id = in.readString();
        this.time = in.readString();
        this.msgid = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.time);
        dest.writeString(this.msgid);
        dest.writeInt(this.type);
    }

    public static final Parcelable.Creator<SessionAtMsgEntity> CREATOR = new Parcelable.Creator<SessionAtMsgEntity>() {
        @Override
        public SessionAtMsgEntity createFromParcel(Parcel source) {
            return new SessionAtMsgEntity(source);
        }

        @Override
        public SessionAtMsgEntity[] newArray(int size) {
            return new SessionAtMsgEntity[size];
        }
    };
}
