/*
 * Describes one file attached to a project or task, as decoded by Gson, and exposes it to
 * previewing code through IPreviewModel. Most interface methods return stored fields directly.
 * getOriginUrl picks between the link URL and the stored full path by asking FileUtil whether the
 * file name denotes a link. Equality and hashing use fileId alone, so copies of one file from
 * different listings compare equal. The Parcel layout has its own order, with avatar after taskId,
 * and the constructor mirrors it exactly.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.FileUtil;

public class ProjectFile implements Parcelable, IPreviewModel{
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("is_on_folder")
    public boolean isOnFolder;
    @SerializedName("task_name")
    public String taskName;
    @SerializedName("task_id")
    public String taskId;
    @SerializedName("create_user")
    public Contact createUser;
    @SerializedName("file_id")
    public String fileId;
    @SerializedName("thumbnail_path")
    public String thumbnailPath;
    @SerializedName("thumbnail_name")
    public String thumbnailName;
    @SerializedName("large_thumbnail_path")
    public String largeThumbnailPath;
    @SerializedName("large_thumbnail_name")
    public String largeThumbnailName;
    @SerializedName("file_path")
    public String filePath;
    @SerializedName("file_name")
    public String fileName;
    @SerializedName("file_size")
    public int fileSize;
    @SerializedName("is_delete")
    public boolean isDelete;
    @SerializedName("file_type")
    public int fileType;
    @SerializedName("original_file_name")
    public String originalFileName;
    @SerializedName("allow_down")
    public boolean allowDown;
    @SerializedName("allow_view")
    public boolean allowView;
    @SerializedName("large_thumbnail_full_path")
    public String largeThumbnailFullPath;
    @SerializedName("thumbnail_full_path")
    public String thumbnailFullPath;
    @SerializedName("original_file_full_path")
    public String originalFileFullPath;
    @SerializedName("is_knowledge")
    public boolean isKnowledge;
    @SerializedName("node_id")
    public String nodeId;
    @SerializedName("origin_link_url")
    public String originLinkUrl;
    @SerializedName("short_link_url")
    public String shortLinkUrl;
    @SerializedName("allow_edit")
    public boolean allowEdit;

    @NonNull
    @Override
    public String getOriginUrl() {
        // Chooses the URL by file name. When FileUtil.isLinkFile(fileName) is true it returns
        // originLinkUrl, otherwise originalFileFullPath, so a link entry never falls back to the
        // full path.
        return FileUtil.isLinkFile(getFileName()) ? originLinkUrl : originalFileFullPath;
    }

    @NonNull
    @Override
    public String getFileName() {
        // Returns the raw fileName field, which getOriginUrl depends on for its link check.
        return fileName;
    }

    @Override
    public long getFileSize() {
        // The int fileSize widens to long without change, so sizes stay within the int range they
        // were received in.
        return fileSize;
    }

    @Override
    public boolean allowDownload() {
        // Maps allow_down from JSON straight onto the interface's download check.
        return allowDown;
    }

    @Override
    public boolean allowPreview() {
        // Maps allow_view onto the preview check.
        return allowView;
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
        return fileId;
    }

    public ProjectFile() {
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by fileId alone; hashCode is overridden to match.
        if (!(o instanceof ProjectFile)) {
            return false;
        }
        // Reads the other fileId only after the instanceof test, which also makes a null argument
        // return false.
        String otherId = ((ProjectFile) o).fileId;
        // Compares without failing on null: two null fileIds are equal, which matches hashCode
        // returning 0 for null.
        return fileId == null ? otherId == null : fileId.equals(otherId);
    }

    @Override
    public int hashCode() {
        return fileId == null ? 0 : fileId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor must read back identically. Here
     * avatar follows taskId, though it is declared first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeByte(this.isOnFolder ? (byte) 1 : (byte) 0);
        dest.writeString(this.taskName);
        dest.writeString(this.taskId);
        dest.writeString(this.avatar);
        dest.writeParcelable(this.createUser, flags);
        dest.writeString(this.fileId);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.thumbnailName);
        dest.writeString(this.largeThumbnailPath);
        dest.writeString(this.largeThumbnailName);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeInt(this.fileSize);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fileType);
        dest.writeString(this.originalFileName);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowView ? (byte) 1 : (byte) 0);
        dest.writeString(this.largeThumbnailFullPath);
        dest.writeString(this.thumbnailFullPath);
        dest.writeString(this.originalFileFullPath);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        // allowEdit is written last and read last, so a new field added after it must go at the
        // end of both methods.
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads what writeToParcel wrote, in the same order, and each boolean comes back true for any
     * nonzero byte.
     */
    protected ProjectFile(Parcel in) {
        this.createTime = in.readString();
        this.isOnFolder = in.readByte() != 0;
        this.taskName = in.readString();
        this.taskId = in.readString();
        this.avatar = in.readString();
        // Contact is rebuilt with Contact's class loader so that its Parcelable class can be
        // found.
        this.createUser = in.readParcelable(Contact.class.getClassLoader());
        this.fileId = in.readString();
        this.thumbnailPath = in.readString();
        this.thumbnailName = in.readString();
        this.largeThumbnailPath = in.readString();
        this.largeThumbnailName = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileSize = in.readInt();
        this.isDelete = in.readByte() != 0;
        this.fileType = in.readInt();
        this.originalFileName = in.readString();
        this.allowDown = in.readByte() != 0;
        this.allowView = in.readByte() != 0;
        this.largeThumbnailFullPath = in.readString();
        this.thumbnailFullPath = in.readString();
        this.originalFileFullPath = in.readString();
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.allowEdit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProjectFile> CREATOR = new Parcelable.Creator<ProjectFile>
            () {
        @Override
        public ProjectFile createFromParcel(Parcel source) {
            // Parcel calls this when unmarshalling, and it delegates to the protected constructor.
            return new ProjectFile(source);
        }

        @Override
        public ProjectFile[] newArray(int size) {
            return new ProjectFile[size];
        }
    };
}
