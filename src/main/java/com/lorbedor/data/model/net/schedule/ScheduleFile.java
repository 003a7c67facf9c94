/*
 * Describes one schedule attachment as the server sends it, with thumbnail, full-size and link
 * locations plus download, preview and knowledge flags, and exposes it through IPreviewModel. The
 * IPreviewModel getters return fields directly, except getOriginUrl, which picks between the link
 * URL and the full file path depending on the file name. The Parcel constructor and writeToParcel
 * share one fixed order over all twenty-one fields.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.dalteza.utils.FileUtil;

public class ScheduleFile implements Parcelable, IPreviewModel {
    public ScheduleFile() {
    }

    /**
     * 附件ID
     */
    @SerializedName("file_id")
    public String fileId;

    /**
     * 缩略图路径
     */
    @SerializedName("thumbnail_path")
    public String thumbnailPath;

    /**
     * 缩略图名
     */
    @SerializedName("thumbnail_name")
    public String thumbnailName;

    /**
     * 大缩略图路径
     */
    @SerializedName("large_thumbnail_path")
    public String largeThumbnailPath;

    /**
     * 大缩略图名
     */
    @SerializedName("large_thumbnail_name")
    public String largeThumbnailName;

    /**
     * 中等大小图文件路径
     */
    @SerializedName("file_path")
    public String filePath;

    /**
     * 附件路径
     */
    @SerializedName("file_name")
    public String fileName;

    /**
     * 附件大小，单位KB
     */
    @SerializedName("file_size")
    public int fileSize;

    /**
     * 是否删除，默认为False
     */
    @SerializedName("is_delete")
    public boolean isDelete;

    /**
     * 文件类型
     */
    @SerializedName("file_type")
    public int fileType;

    /**
     * 原文件名
     */
    @SerializedName("original_file_name")
    public String originalFileName;

    /**
     * 允许下载
     */
    @SerializedName("allow_down")
    public boolean allowDown;

    /**
     * 允许预览
     */
    @SerializedName("allow_view")
    public boolean allowView;

    /**
     * 大缩略图全路径
     */
    @SerializedName("large_thumbnail_full_path")
    public String largeThumbnailFullPath;

    /**
     * 缩略图全路径
     */
    @SerializedName("thumbnail_full_path")
    public String thumbnailFullPath;

    /**
     * 原附件全路径
     */
    @SerializedName("original_file_full_path")
    public String originalFileFullPath;

    /**
     * 是否是知识附件
     */
    @SerializedName("is_knowledge")
    public boolean isKnowledge;

    /**
     * 知识附件节点id
     */
    @SerializedName("node_id")
    public String nodeId;

    /**
     * 原文件链接地址
     */
    @SerializedName("origin_link_url")
    public String originLinkUrl;

    /**
     * 短链接文件地址
     */
    @SerializedName("short_link_url")
    public String shortLinkUrl;

    /**
     * 邀请外部协作共享文件夹链接
     */
    @SerializedName("share_folder_url")
    public String shareFolderUrl;

    /**
     * Reads in the same order that writeToParcel writes further down. The two sit apart in the
     * file, so check both when adding or moving a field.
     */
    protected ScheduleFile(Parcel in) {
        this.fileId = in.readString();
        this.thumbnailPath = in.readString();
        this.thumbnailName = in.readString();
        this.largeThumbnailPath = in.readString();
        this.largeThumbnailName = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileSize = in.readInt();
        // Booleans are restored from single bytes, true for any nonzero value.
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
        this.shareFolderUrl = in.readString();
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        // Leaves the choice to FileUtil.isLinkFile, applied to the file name. When it reports a
        // link file, originLinkUrl is returned; otherwise originalFileFullPath is. shortLinkUrl
        // and the thumbnail paths are never returned here.
        return FileUtil.isLinkFile(getFileName())?this.originLinkUrl:this.originalFileFullPath;
    }

    @NonNull
    @Override
    public String getFileName() {
        // Returns fileName, not originalFileName, and getOriginUrl relies on this same value to
        // choose between the link and the file path.
        return this.fileName;
    }

    @Override
    public long getFileSize() {
        // The int is widened to long with no unit conversion, so callers get the same number the
        // server sent.
        return this.fileSize;
    }

    @Override
    public boolean allowDownload() {
        // allowDownload and allowPreview report the allow_down and allow_view flags as parsed,
        // without looking at isDelete or fileType.
        return this.allowDown;
    }

    @Override
    public boolean allowPreview() {
        return this.allowView;
    }

    @Override
    public boolean isKnowledge() {
        // isKnowledge, getNodeId and getFileId return the parsed fields unchanged.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the twenty-one fields in the order the Parcel constructor reads them. A field
        // added to one side alone misaligns every value after it.
        dest.writeString(this.fileId);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.thumbnailName);
        dest.writeString(this.largeThumbnailPath);
        dest.writeString(this.largeThumbnailName);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeInt(this.fileSize);
        // Flags go out as byte 1 or 0 because the constructor reads them back with readByte.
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
        dest.writeString(this.shareFolderUrl);
    }

    public static final Creator<ScheduleFile> CREATOR = new Creator<ScheduleFile>() {
        @Override
        public ScheduleFile createFromParcel(Parcel source) {
            return new ScheduleFile(source);
        }

        @Override
        public ScheduleFile[] newArray(int size) {
            return new ScheduleFile[size];
        }
    };
}
