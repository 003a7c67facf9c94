/*
 * Describes one file on a post, comment or task as Gson reads it, exposes it to preview code
 * through IPreviewModel, and passes it through a Parcel. The Parcel constructor and writeToParcel
 * handle the twenty fields in one shared order, which the all-argument constructor follows too.
 * The IPreviewModel getters fall back between name fields and between address fields, so they give
 * a string even when the server leaves one out. compareTo sorts by the name getFileName picks.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

/**
 * A picture, video or document attached to a post, comment or task.
 */
public class PostAttachment implements IPreviewModel, Parcelable, Comparable<PostAttachment> {
    @SerializedName("file_id")
    public String fileId;

    @SerializedName("file_path")
    public String filePath;

    @SerializedName("file_name")
    public String fileName;

    /**
     * Kept as an int; getFileSize widens it to the long IPreviewModel asks for.
     */
    @SerializedName("file_size")
    public int fileSize;

    @SerializedName("file_type")
    public int fileType;

    @SerializedName("preview_url")
    public String previewUrl;

    @SerializedName("original_file_name")
    public String originalFileName;

    @SerializedName("thumbnail_pic")
    public String thumbnailPic;

    @SerializedName("download_url")
    public String downloadUrl;

    @SerializedName("allow_down")
    public boolean allowDown;

    @SerializedName("allow_view")
    public boolean allowView;

    @SerializedName("is_knowledge")
    public boolean isKnowledge;

    @SerializedName("node_id")
    public String nodeId;

    /**
     * Read from "original_file_full_path"; getOriginUrl prefers it over downloadUrl.
     */
    @SerializedName("original_file_full_path")
    public String originUrl;

    @SerializedName("origin_link_url")
    public String originLinkUrl;

    @SerializedName("short_link_url")
    public String shortLinkUrl;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    /**
     * Any positive value makes Post.isVideo count this file as a video, whatever its name.
     */
    @SerializedName("duration")
    public double duration;

    @SerializedName("allow_edit")
    public boolean allowEdit;

    public PostAttachment() {
    }

    /**
     * Must read in the same order writeToParcel writes; each boolean travels as one byte, 1 for
     * true, read back as non-zero.
     */
    protected PostAttachment(Parcel in) {
        this.fileId = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileSize = in.readInt();
        this.fileType = in.readInt();
        this.previewUrl = in.readString();
        this.originalFileName = in.readString();
        this.thumbnailPic = in.readString();
        this.downloadUrl = in.readString();
        this.allowDown = in.readByte() != 0;
        this.allowView = in.readByte() != 0;
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
        this.originUrl = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readDouble();
        this.allowEdit = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileId);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeInt(this.fileSize);
        dest.writeInt(this.fileType);
        dest.writeString(this.previewUrl);
        dest.writeString(this.originalFileName);
        dest.writeString(this.thumbnailPic);
        dest.writeString(this.downloadUrl);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeString(this.originUrl);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeDouble(this.duration);
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
    }

    /**
     * Lets typed Parcel lists rebuild attachments, as PostDetails does for its pics and docs.
     */
    public static final Creator<PostAttachment> CREATOR = new Creator<PostAttachment>() {
        @Override
        public PostAttachment createFromParcel(Parcel source) {
            return new PostAttachment(source);
        }

        @Override
        public PostAttachment[] newArray(int size) {
            return new PostAttachment[size];
        }
    };

    /**
     * Plain field assignment in parcel order; nothing is checked or defaulted.
     */
    public PostAttachment(String fileId, String filePath, String fileName, int fileSize, int fileType, String previewUrl, String originalFileName, String thumbnailPic, String downloadUrl, boolean allowDown, boolean allowView, boolean isKnowledge, String nodeId, String originUrl, String originLinkUrl, String shortLinkUrl, int width, int height, double duration, boolean allowEdit) {
        this.fileId = fileId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.previewUrl = previewUrl;
        this.originalFileName = originalFileName;
        this.thumbnailPic = thumbnailPic;
        this.downloadUrl = downloadUrl;
        this.allowDown = allowDown;
        this.allowView = allowView;
        this.isKnowledge = isKnowledge;
        this.nodeId = nodeId;
        this.originUrl = originUrl;
        this.originLinkUrl = originLinkUrl;
        this.shortLinkUrl = shortLinkUrl;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.allowEdit = allowEdit;
    }

    @NonNull
    @Override
    public String getFileName() {
        // Prefers originalFileName when it is not empty, then fileName, then "", so the result is
        // never null; for example originalFileName "" and fileName "a.jpg" give "a.jpg".
        return !TextUtils.isEmpty(originalFileName) ? originalFileName : (fileName != null ? fileName : "");
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
    }

    /**
     * The address of the original file, or its download address when the original is not given.
     */
    @NonNull
    @Override
    public String getOriginUrl() {
        // An empty originUrl counts as missing, so downloadUrl is used; when both are null the
        // result is "", as @NonNull promises.
        String url = !TextUtils.isEmpty(originUrl) ? originUrl : downloadUrl;
        return url != null ? url : "";
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public String getFileId() {
        return fileId;
    }

    /**
     * The preview and download rights are the server's allow_view and allow_down flags as given.
     */
    @Override
    public boolean allowPreview() {
        return allowView;
    }

    @Override
    public boolean allowDownload() {
        return allowDown;
    }

    /**
     * By file name, so pictures keep the order they were named in.
     */
    @Override
    public int compareTo(PostAttachment other) {
        // Case-insensitive, on the names getFileName picks, so "b.png" sorts after "A.png"; the
        // other attachment must not be null.
        return getFileName().compareToIgnoreCase(other.getFileName());
    }
}
