/*
 * Holds a type, a server group, a key, a token, a server address, a date and an expiry timestamp,
 * mapped from JSON through Gson. It is passed as a Parcelable on top of the fields that
 * BaseDbModel parcels. The TYPE and SERVE_TYPE constants give the values used in type and
 * serverType. Both the write and the read handle the superclass part first, so the base fields
 * come before this class's own.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class QiNiuInfo extends BaseDbModel {

    /**
     * Source-only constants giving the values 1 to 4 for the type field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
        /**
         * 图片类型
         */
        int TYPE_PIC = 1;
        /**
         * 文档类型
         */
        int TYPE_DOC = 2;
        /**
         * 语音类型
         */
        int TYPE_VOICE = 3;
        /**
         * bug反馈类型
         */
        int TYPE_BUG_FEEDBACK = 4;
    }

    /**
     * Source-only constants giving the values 1 and 2 for serverType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SERVE_TYPE {
        /**
         * 主站服务
         */
        int MAIN = 1;
        /**
         * Chat服务
         */
        int CHAT = 2;
    }

    public QiNiuInfo() {
    }

    /**
     * 类型
     */
    @SerializedName("type")
    public int type;

    /**
     * 分组
     */
    @SerializedName("serverType")
    public int serverType;

    /**
     * key
     */
    @SerializedName("key")
    public String key;

    /**
     * token
     */
    @SerializedName("token")
    public String token;

    /**
     * 服务地址
     */
    @SerializedName("server")
    public String server;

    @SerializedName("mDate")
    public Date mDate;

    // 过期时间的对应的时间戳
    @SerializedName("expires_at")
    public long mExpiresAtTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, matching super(in) in the Parcel constructor, or every later field
        // would be read at the wrong position.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.serverType);
        dest.writeString(this.key);
        dest.writeString(this.token);
        dest.writeString(this.server);
        // A null date is written as -1. The constructor maps -1 back to null and any other value
        // to a Date at that many milliseconds.
        dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
        dest.writeLong(this.mExpiresAtTime);
    }

    protected QiNiuInfo(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.serverType = in.readInt();
        this.key = in.readString();
        this.token = in.readString();
        this.server = in.readString();
        long tmpMDate = in.readLong();
        this.mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        this.mExpiresAtTime = in.readLong();
    }

    public static final Parcelable.Creator<QiNiuInfo> CREATOR = new Parcelable.Creator<QiNiuInfo>() {
        @Override
        public QiNiuInfo createFromParcel(Parcel source) {
            return new QiNiuInfo(source);
        }

        @Override
        public QiNiuInfo[] newArray(int size) {
            return new QiNiuInfo[size];
        }
    };
}
