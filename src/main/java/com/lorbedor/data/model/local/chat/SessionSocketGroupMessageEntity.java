/*
 * Holds one group chat message as Gson reads it from JSON, using the keys named in the
 * @SerializedName annotations, and lets it pass between Android components as a Parcelable. The
 * top-level message nests a MsgEntity (text plus an optional FilesEntity attachment), a
 * LocationEntity, a CardEntity and a MsgRefer. Each nested object goes into the same Parcel
 * through writeParcelable and comes back through readParcelable and its CREATOR. Each
 * writeToParcel and its matching Parcel constructor must handle the same fields in the same order
 * and with the same types, because a Parcel stores values by position and keeps no field names.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SessionSocketGroupMessageEntity implements Parcelable {
    /**
     * Gson matches JSON keys to these annotation strings, not to the Java field names. A field can
     * be renamed safely as long as its annotation string still matches the JSON key.
     */
    @SerializedName("from")
    public String from;
    @SerializedName("to")
    public String to;
    /**
     * Primitive fields such as type and sysType stay at 0 when their key is absent from the JSON,
     * because Gson leaves the no-arg constructor's defaults untouched.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("time")
    public String time;
    @SerializedName("id")
    public String id;
    @SerializedName("msg")
    public MsgEntity msg;
    @SerializedName("uname")
    public String uname;
    @SerializedName("logo")
    public String logo;
    @SerializedName("sysType")
    public int sysType;
    @SerializedName("location")
    public LocationEntity location;
    @SerializedName("card")
    public CardEntity card;
    @SerializedName("groupname")
    public String groupname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("iswd")
    public boolean iswd;//是否是外部协作消息
    @SerializedName("refer")
    public MsgRefer refer;

    /**
     * These flags stay false when the JSON omits them, for the same reason as the int fields
     * above.
     */
    @SerializedName("isPost")
    public boolean isPost;
    @SerializedName("isPush")
    public boolean isPush;

    /**
     * Message body: con carries the text and files the attachment. files may be null, and
     * writeParcelable and readParcelable carry a null through unchanged.
     */
    public static class MsgEntity implements Parcelable {
        @SerializedName("con")
        public String con;
        @SerializedName("files")
        public FilesEntity files;

        public MsgEntity(){}

        protected MsgEntity(Parcel in) {
            con = in.readString();
            // Passing FilesEntity's class loader lets readParcelable find that class's CREATOR
            // while rebuilding the nested object.
            files = in.readParcelable(FilesEntity.class.getClassLoader());
        }

        /**
         * Android finds this factory by reflection, so it must stay public, static and named
         * CREATOR. The same holds for every CREATOR in this file.
         */
        public static final Creator<MsgEntity> CREATOR = new Creator<MsgEntity>() {
            @Override
            public MsgEntity createFromParcel(Parcel in) {
                return new MsgEntity(in);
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
            dest.writeString(con);
            dest.writeParcelable(files, flags);
        }

        /**
         * Attachment metadata. The video width, height and duration map snake_case JSON keys to
         * camelCase fields, while video_pic keeps the JSON spelling as its field name.
         */
        public static class FilesEntity implements Parcelable {
            @SerializedName("url")
            public String url;
            @SerializedName("id")
            public String id;
            @SerializedName("aid")
            public String aid;
            @SerializedName("ft")
            public int ft;
            @SerializedName("key")
            public String key;
            @SerializedName("hash")
            public String hash;
            @SerializedName("size")
            public int size;
            @SerializedName("name")
            public String name;
            @SerializedName("len")
            public int len;
            @SerializedName("isEmotion")
            public boolean isEmotion;
            @SerializedName("video_width")
            public int videoWidth;
            @SerializedName("video_height")
            public int videoHeight;
            @SerializedName("video_duration")
            public String videoDuration;
            @SerializedName("video_pic")
            public String video_pic;

            public FilesEntity(){}

            /**
             * Reads the fields in exactly the order writeToParcel writes them: url, id, aid, ft,
             * key, hash, size, name, len, isEmotion, then the four video fields. Inserting a field
             * in only one of the two methods shifts every later value.
             */
            protected FilesEntity(Parcel in) {
                url = in.readString();
                id = in.readString();
                aid = in.readString();
                ft = in.readInt();
                key = in.readString();
                hash = in.readString();
                size = in.readInt();
                name = in.readString();
                len = in.readInt();
                // The boolean travels as one byte, 1 for true and 0 for false as written below.
                // Any non-zero byte is read back as true.
                isEmotion = in.readByte() != 0;
                videoWidth = in.readInt();
                videoHeight = in.readInt();
                videoDuration = in.readString();
                video_pic = in.readString();
            }

            public static final Creator<FilesEntity> CREATOR = new Creator<FilesEntity>() {
                @Override
                public FilesEntity createFromParcel(Parcel in) {
                    return new FilesEntity(in);
                }

                @Override
                public FilesEntity[] newArray(int size) {
                    return new FilesEntity[size];
                }
            };

            /**
             * Returns 0 because none of the fields is a file descriptor. The other
             * describeContents methods here return 0 for the same reason.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(url);
                dest.writeString(id);
                dest.writeString(aid);
                dest.writeInt(ft);
                dest.writeString(key);
                dest.writeString(hash);
                dest.writeInt(size);
                dest.writeString(name);
                dest.writeInt(len);
                dest.writeByte((byte) (isEmotion ? 1 : 0));
                dest.writeInt(videoWidth);
                dest.writeInt(videoHeight);
                dest.writeString(videoDuration);
                dest.writeString(video_pic);
            }
        }
    }


    /**
     * Location payload. The coordinates travel as doubles without range checks, so the values the
     * JSON supplied come back unchanged after parceling.
     */
    public static class LocationEntity implements Parcelable {
        @SerializedName("title")
        public String title;
        @SerializedName("map")
        public String map; //地图图片url
        @SerializedName("address")
        public String address; // 地址信息
        @SerializedName("lat")
        public double lat;//纬度
        @SerializedName("lng")
        public double lng; //经度

        public LocationEntity(){}

        protected LocationEntity(Parcel in) {
            title = in.readString();
            map = in.readString();
            address = in.readString();
            lat = in.readDouble();
            lng = in.readDouble();
        }

        public static final Creator<LocationEntity> CREATOR = new Creator<LocationEntity>() {
            @Override
            public LocationEntity createFromParcel(Parcel in) {
                return new LocationEntity(in);
            }

            @Override
            public LocationEntity[] newArray(int size) {
                return new LocationEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(map);
            dest.writeString(address);
            dest.writeDouble(lat);
            dest.writeDouble(lng);
        }
    }

    /**
     * Link-card payload. Its Parcel constructor comes after writeToParcel in the source, but its
     * read order still mirrors the write order: six strings, then extra.
     */
    public static class CardEntity implements Parcelable {
        @SerializedName("title")
        public String title;
        @SerializedName("md")
        public String md;
        @SerializedName("text")
        public String text;
        @SerializedName("url")
        public String url; // 连接
        @SerializedName("pic")
        public String pic; // 图片
        @SerializedName("entityid")
        public String entityid; // 共享地址传id
        @SerializedName("extra")
        public MsgCardExtra extra;

        public CardEntity(){}

        public static final Creator<CardEntity> CREATOR = new Creator<CardEntity>() {
            @Override
            public CardEntity createFromParcel(Parcel in) {
                return new CardEntity(in);
            }

            @Override
            public CardEntity[] newArray(int size) {
                return new CardEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.md);
            dest.writeString(this.text);
            dest.writeString(this.url);
            dest.writeString(this.pic);
            dest.writeString(this.entityid);
            // extra is written last, so it must also be the last value the Parcel constructor
            // reads.
            dest.writeParcelable(this.extra, flags);
        }

        protected CardEntity(Parcel in) {
            this.title = in.readString();
            this.md = in.readString();
            this.text = in.readString();
            this.url = in.readString();
            this.pic = in.readString();
            this.entityid = in.readString();
            this.extra = in.readParcelable(MsgCardExtra.class.getClassLoader());
        }
    }

    public SessionSocketGroupMessageEntity() {
    }

    /**
     * The parcel order starts with id and differs from the field declaration order. This sequence
     * must match writeToParcel exactly: seven strings, two ints, three nested Parcelables, time,
     * refer, then three flag bytes.
     */
    protected SessionSocketGroupMessageEntity(Parcel in) {
        this.id = in.readString();
        this.from = in.readString();
        this.uname = in.readString();
        this.logo = in.readString();
        this.to = in.readString();
        this.groupname = in.readString();
        this.avatar = in.readString();
        this.type = in.readInt();
        this.sysType = in.readInt();
        // Each nested object is read with its own class's loader, and each of msg, card, location
        // and refer may come back as null if it was null when written.
        this.msg = in.readParcelable(MsgEntity.class.getClassLoader());
        this.card = in.readParcelable(CardEntity.class.getClassLoader());
        this.location = in.readParcelable(LocationEntity.class.getClassLoader());
        this.time = in.readString();
        this.refer = in.readParcelable(MsgRefer.class.getClassLoader());
        // The three flags close the parcel as bytes, in the order iswd, isPost, isPush, matching
        // the last three writes in writeToParcel.
        this.iswd = in.readByte() != 0;
        this.isPost = in.readByte() != 0;
        this.isPush = in.readByte() != 0;
    }

    public static final Creator<SessionSocketGroupMessageEntity> CREATOR = new Creator<SessionSocketGroupMessageEntity>() {
        @Override
        public SessionSocketGroupMessageEntity createFromParcel(Parcel source) {
            return new SessionSocketGroupMessageEntity(source);
        }

        @Override
        public SessionSocketGroupMessageEntity[] newArray(int size) {
            return new SessionSocketGroupMessageEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.from);
        dest.writeString(this.uname);
        dest.writeString(this.logo);
        dest.writeString(this.to);
        dest.writeString(this.groupname);
        dest.writeString(this.avatar);
        dest.writeInt(this.type);
        dest.writeInt(this.sysType);
        dest.writeParcelable(this.msg, flags);
        dest.writeParcelable(this.card, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.time);
        // refer sits between time and the flags. Moving this write without moving the read at the
        // matching position breaks every value that follows it.
        dest.writeParcelable(refer, flags);
        dest.writeByte(iswd ? (byte) 1 : (byte) 0);
        dest.writeByte(isPost ? (byte) 1 : (byte) 0);
        dest.writeByte(isPush ? (byte) 1 : (byte) 0);
    }
}
