/*
 * Holds the data for one file attached to a chat message: its type from FT, name, size, URL, voice
 * length, read flag, thumbnail, video size and length, and upload and send state. It is a DBFlow
 * model whose `_id` is the value that message rows store in their `files` column, and its field
 * names are fixed for Gson. It travels between Android components as a Parcelable, where the
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them. It also
 * reports file name, size and URL through IPreviewModel, and it can be shallow-copied with clone.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public class MsgFileEntity extends BaseModel implements Parcelable, IPreviewModel, Cloneable {

    /**
     * Source-only retention: the constants are the values meant for ft, and the annotation is gone
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FT{
        int PIC = 1;
        int FILE = 2;
        int VOICE = 3;
    }

    //数据库主键
    @SerializedName("_id")
    public String _id = UUID.randomUUID().toString();

    //是否表情包
    @SerializedName("isEmotion")
    public boolean isEmotion;

    @SerializedName("aid")
    public String aid;

    @SerializedName("hash")
    public String hash;

    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;

    //文件类型, 见 FT
    @SerializedName("ft")
    public int ft;

    @SerializedName("url")
    public String url;

    @SerializedName("key")
    public String key;

    //文件大小
    @SerializedName("size")
    public long size;

    //语音长度
    @SerializedName("len")
    public int len;

    //是否是已读
    @SerializedName("read")
    public boolean read = true;

    //缩略图
    @SerializedName("thumb")
    public String thumb;

    @SerializedName("isOriginFile")
    public boolean isOriginFile;

    //视频尺寸
    @SerializedName("video_width")
    public int videoWidth;
    @SerializedName("video_height")
    public int videoHeight;
    //视频时长
    @SerializedName("video_duration")
    public String videoDuration;
    @SerializedName("video_pic")
    public String video_pic;

    //文件上传进度
    @SerializedName("percent")
    public double percent;

    //描述文件发送状态
    public int sendStatus;

    /**
     * Keeps the field defaults: a new random UUID in _id and read set to true.
     */
    public MsgFileEntity(){

    }

    /**
     * Booleans arrive as one byte each, where any nonzero value means true. A field added or moved
     * here must be moved the same way in writeToParcel, or every later field is read from the
     * wrong place.
     */
    protected MsgFileEntity(Parcel in) {
        _id = in.readString();
        isEmotion = in.readByte() != 0;
        aid = in.readString();
        hash = in.readString();
        name = in.readString();
        id = in.readString();
        ft = in.readInt();
        url = in.readString();
        key = in.readString();
        size = in.readLong();
        len = in.readInt();
        read = in.readByte() != 0;
        thumb = in.readString();
        isOriginFile = in.readByte() != 0;
        videoWidth = in.readInt();
        videoHeight = in.readInt();
        videoDuration = in.readString();
        video_pic = in.readString();
        percent = in.readDouble();
        sendStatus = in.readInt();
    }

    /**
     * Sets no _id, so each object built here gets its own random UUID; isOriginFile, the video
     * fields, percent and sendStatus stay at 0, false or null.
     */
    public MsgFileEntity(boolean isEmotion, String aid, String hash, String name,
                         String id, int ft, String url, String key, long size, int len,
                         String thumb, boolean read){
        this.isEmotion = isEmotion;
        this.aid = aid;
        this.hash = hash;
        this.name = name;
        this.id = id;
        this.ft = ft;
        this.url = url;
        this.key = key;
        this.size = size;
        this.len = len;
        this.thumb = thumb;
        this.read = read;
    }
    /**
     * Same as the constructor above, plus the four video fields.
     */
    public MsgFileEntity(boolean isEmotion, String aid, String hash, String name,
                         String id, int ft, String url, String key, long size, int len,
                         String thumb, boolean read, int videoWidth, int videoHeight, String videoDuration, String video_pic){
        this.isEmotion = isEmotion;
        this.aid = aid;
        this.hash = hash;
        this.name = name;
        this.id = id;
        this.ft = ft;
        this.url = url;
        this.key = key;
        this.size = size;
        this.len = len;
        this.thumb = thumb;
        this.read = read;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoDuration = videoDuration;
        this.video_pic = video_pic;
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        return url;
    }

    @NonNull
    @Override
    public String getFileName() {
        // A null or empty name becomes "", so callers never get null here.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Override
    public long getFileSize() {
        return size;
    }

    @Override
    public String getNodeId() {
        // No node id or file id is kept, so both getters return null.
        return null;
    }

    @Override
    public String getFileId() {
        return null;
    }

    /**
     * Download and preview are always allowed for attachments.
     */
    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        // Written as 1 or 0 so that the reader's != 0 test recovers the value.
        dest.writeByte(isEmotion ? (byte) 1 : (byte) 0);
        dest.writeString(aid);
        dest.writeString(hash);
        dest.writeString(name);
        dest.writeString(id);
        dest.writeInt(ft);
        dest.writeString(url);
        dest.writeString(key);
        dest.writeLong(size);
        dest.writeInt(len);
        dest.writeByte(read ? (byte) 1 : (byte) 0);
        dest.writeString(thumb);
        dest.writeByte(isOriginFile ? (byte) 1 : (byte) 0);
        dest.writeInt(videoWidth);
        dest.writeInt(videoHeight);
        dest.writeString(videoDuration);
        dest.writeString(video_pic);
        dest.writeDouble(percent);
        dest.writeInt(sendStatus);
    }

    public static final Creator<MsgFileEntity> CREATOR = new Creator<MsgFileEntity>() {
        @Override
        public MsgFileEntity createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads the fields back in write
            // order.
            return new MsgFileEntity(in);
        }

        @Override
        public MsgFileEntity[] newArray(int size) {
            return new MsgFileEntity[size];
        }
    };

    @Override
    protected MsgFileEntity clone() {
        MsgFileEntity msgFileEntity;
        try {
            // super.clone already copies every field, _id included, so the copy has the same
            // database key, and its String fields refer to the same objects.
            msgFileEntity = (MsgFileEntity) super.clone();
            //这里可以看出,String对象的拷贝其实是传递的引用地址
            msgFileEntity.id = _id;
            msgFileEntity.isEmotion = isEmotion;
            msgFileEntity.aid = aid;
            msgFileEntity.hash = hash;
            msgFileEntity.name = name;
            msgFileEntity.id = id;
            msgFileEntity.ft = ft;
            msgFileEntity.url = url;
            msgFileEntity.key = key;
            msgFileEntity.size = size;
            msgFileEntity.len = len;
            msgFileEntity.read = read;
            msgFileEntity.thumb = thumb;
            msgFileEntity.isOriginFile = isOriginFile;
            //视频尺寸
            msgFileEntity.videoWidth = videoWidth;
            msgFileEntity.videoHeight = videoHeight;
            //视频时长
            msgFileEntity.videoDuration = videoDuration;
            msgFileEntity.video_pic = video_pic;
            msgFileEntity.percent = percent;
            msgFileEntity.sendStatus = sendStatus;
        } catch (CloneNotSupportedException e) {
            // If cloning fails, the stack trace is printed and null is returned, so callers have
            // to check for null.
            e.printStackTrace();
            msgFileEntity = null;
        }
        return msgFileEntity;
    }
}
