/*
 * Describes one folder attached to a post, comment or task as Gson reads it and as it travels in a
 * Parcel. The Parcel constructor reads the nine fields in the order writeToParcel writes them, and
 * getFileName picks the name to show.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A knowledge folder attached to a post, comment or task.
 */
public class PostAttachmentFolder implements Parcelable {
    @SerializedName("file_id")
    public String fileId;

    @SerializedName("file_name")
    public String fileName;

    @SerializedName("file_type")
    public int fileType;

    @SerializedName("original_file_name")
    public String originalFileName;

    @SerializedName("allow_down")
    public boolean allowDown;

    @SerializedName("share_folder_url")
    public String shareFolderUrl;

    @SerializedName("allow_view")
    public boolean allowView;

    @SerializedName("is_knowledge")
    public boolean isKnowledge;

    @SerializedName("node_id")
    public String nodeId;

    public PostAttachmentFolder() {
    }

    /**
     * A field added here must be read at the same position it is written in writeToParcel, or
     * every value after it shifts.
     */
    protected PostAttachmentFolder(Parcel in) {
        this.fileId = in.readString();
        this.fileName = in.readString();
        this.fileType = in.readInt();
        this.originalFileName = in.readString();
        this.allowDown = in.readByte() != 0;
        this.shareFolderUrl = in.readString();
        this.allowView = in.readByte() != 0;
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileId);
        dest.writeString(this.fileName);
        dest.writeInt(this.fileType);
        dest.writeString(this.originalFileName);
        // Booleans go as one byte each, 1 for true, read back as non-zero.
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.shareFolderUrl);
        dest.writeByte(this.allowView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
    }

    /**
     * Used by PostDetails to rebuild its folder list from a Parcel.
     */
    public static final Creator<PostAttachmentFolder> CREATOR = new Creator<PostAttachmentFolder>() {
        @Override
        public PostAttachmentFolder createFromParcel(Parcel source) {
            return new PostAttachmentFolder(source);
        }

        @Override
        public PostAttachmentFolder[] newArray(int size) {
            return new PostAttachmentFolder[size];
        }
    };

    /**
     * Assigns the fields in parcel order, with no checks.
     */
    public PostAttachmentFolder(String fileId, String fileName, int fileType, String originalFileName, boolean allowDown, String shareFolderUrl, boolean allowView, boolean isKnowledge, String nodeId) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileType = fileType;
        this.originalFileName = originalFileName;
        this.allowDown = allowDown;
        this.shareFolderUrl = shareFolderUrl;
        this.allowView = allowView;
        this.isKnowledge = isKnowledge;
        this.nodeId = nodeId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        // Prefers a non-empty originalFileName, else fileName; unlike PostAttachment it has no ""
        // fallback, so it returns null when originalFileName is empty and fileName is null.
        return !TextUtils.isEmpty(originalFileName) ? originalFileName : fileName;
    }
}
