/*
 * Holds a temporary chat group's settings. Gson fills it from JSON, Android passes it between
 * components as a Parcelable, and the DBFlow adapter SessionGroupEntity_Table saves it using id as
 * the primary key.
 */
package com.lorbedor.data.model.net.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

/**
 * Description: 临时会话群信息实体类
 */
public class SessionGroupEntity extends BaseModel implements Parcelable {
    /**
     * Starts as a random UUID so a freshly built instance already has a distinct primary key. Gson
     * overwrites it when the JSON has an id, and the Parcel constructor always overwrites it.
     */
    @SerializedName("id")
    public String id = UUID.randomUUID().toString();
    @SerializedName("name")
    public String name;
    @SerializedName("member_count")
    public int memberCount;
    @SerializedName("isForbiddenSpeak")
    public boolean isForbiddenSpeak;
    @SerializedName("isForbiddenInvite")
    public boolean isForbiddenInvite;
    @SerializedName("isPost")
    public boolean isPost;

    public SessionGroupEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.memberCount);
        dest.writeByte(this.isForbiddenSpeak ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForbiddenInvite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
    }

    protected SessionGroupEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.memberCount = in.readInt();
        this.isForbiddenSpeak = in.readByte() != 0;
        this.isForbiddenInvite = in.readByte() != 0;
        this.isPost = in.readByte() != 0;
    }

    public static final Creator<SessionGroupEntity> CREATOR = new Creator<SessionGroupEntity>() {
        @Override
        public SessionGroupEntity createFromParcel(Parcel source) {
            return new SessionGroupEntity(source);
        }

        @Override
        public SessionGroupEntity[] newArray(int size) {
            return new SessionGroupEntity[size];
        }
    };
}
