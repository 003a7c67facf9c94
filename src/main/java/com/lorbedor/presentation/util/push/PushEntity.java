/*
 * Holds one push message, filled by Gson from the JSON keys in the @SerializedName annotations or
 * rebuilt from a Parcel so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, and CREATOR is what Android
 * calls to rebuild an instance or an array.
 */
package com.lorbedor.presentation.util.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.chat.Session;

import java.util.UUID;

public class PushEntity implements Parcelable {

    @SerializedName("entityid")
    public String entityid;
    @SerializedName("url")
    public String url;
    @SerializedName("content")
    public String content;
    @SerializedName("session")
    public Session session;
    @SerializedName("messageid")
    public String messageid;
    @SerializedName("iswd")
    public boolean iswd;
    @SerializedName("type")
    public int type;
    @SerializedName("badge")
    public int badgeNum;
    @SerializedName("appid")
    public String appId;
    @SerializedName("viewid")
    public String viewId;
    @SerializedName("uniqueid")
    public String mUniquedId;

    /**
     * Random per instance from a UUID hash, so separately built entities usually get different
     * ids; the Parcel constructor overwrites it, so a parcelled copy keeps the sender's value.
     */
    public int id = UUID.randomUUID().hashCode();

    public PushEntity() {}

    @Deprecated
    public PushEntity(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public PushEntity(int type, String entityid, String url) {
        this.type = type;
        this.entityid = entityid;
        this.url = url;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other would shift every later field.
     */
    protected PushEntity(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        entityid = in.readString();
        url = in.readString();
        content = in.readString();
        session = in.readParcelable(Session.class.getClassLoader());
        messageid = in.readString();
        iswd = in.readByte() != 0;
        badgeNum = in.readInt();
        appId = in.readString();
        viewId = in.readString();
        mUniquedId = in.readString();
    }

    @Override
    public String toString() {
        return "PushEntity{" +
                "id=" + id +
                ", type=" + type +
                ", entityid='" + entityid + '\'' +
                ", url='" + url + '\'' +
                ", content='" + content + '\'' +
                ", session=" + session +
                ", messageid='" + messageid + '\'' +
                ", iswd=" + iswd +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(entityid);
        dest.writeString(url);
        dest.writeString(content);
        dest.writeParcelable(session, flags);
        dest.writeString(messageid);
        // The boolean travels as one byte, 1 or 0, and the Parcel constructor treats any nonzero
        // byte as true.
        dest.writeByte((byte) (iswd ? 1 : 0));
        dest.writeInt(badgeNum);
        dest.writeString(appId);
        dest.writeString(viewId);
        dest.writeString(mUniquedId);
    }

    /**
     * Android uses this to rebuild an entity, or to size an array of them, when reading from a
     * Parcel.
     */
    public static final Creator<PushEntity> CREATOR = new Creator<PushEntity>() {
        @Override
        public PushEntity createFromParcel(Parcel in) {
            return new PushEntity(in);
        }

        @Override
        public PushEntity[] newArray(int size) {
            return new PushEntity[size];
        }
    };
}
