/*
 * Holds one file attached to an inbox message. Gson fills it from JSON through the @SerializedName
 * keys, and it moves between Android components as a Parcelable. The IPreviewModel accessors give
 * a preview view of the same fields: getOriginUrl picks between the link URL and the stored file
 * path based on the file name, and the others each return a single field. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, because a Parcel carries no
 * field names.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.dalteza.utils.FileUtil;

public class MessageAttachment implements IPreviewModel, Parcelable{

    @SerializedName("file_id")
    public String file_id;
    @SerializedName("thumbnail_path")
    public String thumbnail_path;
    @SerializedName("thumbnail_name")
    public String thumbnail_name;
    @SerializedName("large_thumbnail_path")
    public String large_thumbnail_path;
    @SerializedName("large_thumbnail_name")
    public String large_thumbnail_name;
    @SerializedName("file_path")
    public String file_path;
    @SerializedName("file_name")
    public String file_name;
    /**
     * Stored as an int and widened to long by getFileSize, so sizes stay within the int range.
     */
    @SerializedName("file_size")
    public int file_size;
    @SerializedName("is_delete")
    public boolean is_delete;
    /**
     * MessageBase.getFiles and getPics compare this against 1. A value of 1 sends the attachment
     * to the picture list whatever its file name is.
     */
    @SerializedName("file_type")
    public int file_type;
    @SerializedName("original_file_name")
    public String original_file_name;
    /**
     * Read from the JSON key original_file_full_path. getOriginUrl returns this path for names
     * that FileUtil.isLinkFile does not accept.
     */
    @SerializedName("original_file_full_path")
    public String originalFilePath;
    @SerializedName("origin_link_url")
    public String originLinkUrl;
    @SerializedName("duration")
    public double duration;
    @SerializedName("allow_down")
    public boolean allow_down;
    @SerializedName("short_link_url")
    public String shortLinkUrl;
    @SerializedName("allow_view")
    public boolean allow_view;
    @SerializedName("is_knowledge")
    public boolean isKnowledge;
    @SerializedName("node_id")
    public String nodeId;

    @NonNull
    @Override
    public String getOriginUrl() {
        // The choice rests only on original_file_name. If FileUtil.isLinkFile accepts the name,
        // originLinkUrl is returned; otherwise originalFilePath is returned. The unchosen field is
        // ignored even when it is set.
        return FileUtil.isLinkFile(getFileName()) ? originLinkUrl :  originalFilePath;
    }

    @NonNull
    @Override
    public String getFileName() {
        return original_file_name;
    }

    @Override
    public long getFileSize() {
        return file_size;
    }

    @Override
    public boolean allowDownload() {
        return allow_down;
    }

    @Override
    public boolean allowPreview() {
        return allow_view;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public String getFileId() {
        return file_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order differs from declaration order; for example, nodeId is written before
        // originalFilePath. The Parcel constructor mirrors this order exactly, so a new field must
        // be added at the same position in both.
        dest.writeString(this.file_id);
        dest.writeString(this.thumbnail_path);
        dest.writeString(this.thumbnail_name);
        dest.writeString(this.large_thumbnail_path);
        dest.writeString(this.large_thumbnail_name);
        dest.writeString(this.file_path);
        dest.writeString(this.file_name);
        dest.writeInt(this.file_size);
        // Each boolean is written as one byte, 1 or 0, and the constructor treats any non-zero
        // byte as true.
        dest.writeByte(this.is_delete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.file_type);
        dest.writeString(this.original_file_name);
        dest.writeByte(this.allow_down ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allow_view ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeString(this.originalFilePath);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeDouble(this.duration);
    }

    public MessageAttachment() {
    }

    /**
     * Reads each value in the order writeToParcel wrote it. A mismatch does not fail; it shifts
     * every later read onto the wrong field.
     */
    protected MessageAttachment(Parcel in) {
        this.file_id = in.readString();
        this.thumbnail_path = in.readString();
        this.thumbnail_name = in.readString();
        this.large_thumbnail_path = in.readString();
        this.large_thumbnail_name = in.readString();
        this.file_path = in.readString();
        this.file_name = in.readString();
        this.file_size = in.readInt();
        this.is_delete = in.readByte() != 0;
        this.file_type = in.readInt();
        this.original_file_name = in.readString();
        this.allow_down = in.readByte() != 0;
        this.allow_view = in.readByte() != 0;
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
        this.originalFilePath = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.duration = in.readDouble();
    }

    /**
     * Android uses this CREATOR to rebuild instances, including the attachment list that
     * MessageBase restores with createTypedArrayList.
     */
    public static final Creator<MessageAttachment> CREATOR = new Creator<MessageAttachment>() {
        @Override
        public MessageAttachment createFromParcel(Parcel source) {
            return new MessageAttachment(source);
        }

        @Override
        public MessageAttachment[] newArray(int size) {
            return new MessageAttachment[size];
        }
    };
}
