/*
 * Tracks one attachment through upload and display, whether a local file, a link or a node, along
 * with upload progress, status, permissions and sort keys. The constructor decides the kind:
 * either a file path or a name plus link, and it passes a path and an upload type to the
 * superclass. The IPreviewModel methods expose the stored fields for preview, and compareTo orders
 * lists of attachments. The Parcel constructor and writeToParcel mirror each other, superclass
 * fields first.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.dalteza.utils.FileUtil;

public class AttachmentUploadInfo extends QiNiuUploadInfo implements IPreviewModel, Parcelable, Comparable<AttachmentUploadInfo> {

    /**
     * Stored as a fraction, since getPercent() multiplies it by 100; setPercent() only lets it
     * grow.
     */
    public double percent;//上传进度

    public boolean canceled;//是否取消了上传

    public int status;//上传状态 0 正在上传 1 上传成功 2 上传失败

    public String filename;

    public String ext;

    public boolean isPic;

    public String originalFileName;

    public String thumbnailFullPath;

    public String thumbnailPath;

    public String originalFileFullPath;

    public boolean allowDown;

    public boolean allowView;

    public String thumbnailName;

    public String largeThumbnailName;

    public String largeThumbnailPath;

    public boolean isDelete;

    public int fileType; // 0 七牛文件，1 云文档，2 网盘

    public String largeThumbnailFullPath;

    public String originLinkUrl;

    public String shortLinkUrl;

    public boolean isKnowledge;

    public String nodeId;

    public boolean isSelected;

    public String viewUrl;

    public int nodeType;

    public double duration;

    public String localVideoThumbnail;

    public String reEditFilePath;

    public boolean update = false;

    /**
     * 本地fileID
     */
    public String fileID = "";

    /**
     * 编辑权限
     */
    public boolean allowEdit;

    /**
     * 是否处于更名状态
     */
    public boolean isEdit;

    /**
     * 本地上传文件的uuid
     */
    public String uploadUUID = "";
    /**
     * 上传时间，用于排序
     */
    public long uploadTime;

    /**
     * uploadControl的ControlId
     */
    public String controlId;

    /**
     * 表格的rowId
     */
    public String rowId;

    /**
     * 签名的uploadTimesId
     */
    public String uploadTimesId;

    public long clickSelectTime;

    /**
     * 位置
     */
    public int index;

    /**
     * Leaves fileID empty and nodeId and originalFileFullPath null, so a bare instance reports
     * isErrorData() as true until one of them is filled.
     */
    public AttachmentUploadInfo() {
    }

    /**
     * 判断是否错误数据(fileID, nodeId, originalFileFullPath 都为空)
     */
    public boolean isErrorData() {
        return TextUtils.isEmpty(this.fileID) && TextUtils.isEmpty(this.nodeId) && TextUtils.isEmpty(this.originalFileFullPath);
    }

    public String getPercent(){
        // Truncates rather than rounds: 0.456 becomes 45 and the text "45%", and 0.999 still shows
        // "99%".
        return (int)(percent*100) + "%";
    }

    public void setPercent(double percent){
        // Lower values are dropped, so progress updates arriving out of order cannot lower the
        // stored value; starting over needs a direct write to percent.
        if (percent > this.percent)
            this.percent = percent;
    }

    /**
     * Treats the path as a new local upload: status starts at 0, and both name fields get the file
     * name without its extension, which is kept separately in ext.
     */
    public AttachmentUploadInfo(String filePath) {
        // 上传类型: 0 图片，1 其他文件
        super(filePath, FileUtil.isPicture(filePath) ? 0 : 1);
        this.status = 0;
        this.filename = FileUtil.getFileNameWithoutExtension(filePath);
        this.originalFileName = FileUtil.getFileNameWithoutExtension(filePath);
        this.originalFileFullPath = filePath;
        this.ext = FileUtil.getFileExtension(filePath);
        this.isPic = FileUtil.isPicture(filePath);
    }

    public AttachmentUploadInfo(String filename, String link) {
        // The link goes to the superclass in place of a file path, with upload type 1.
        super(link, 1);

        // Adds the suffix only when it is missing: "Docs" becomes "Docs.url" and "Docs.url" is
        // left as is. A null filename throws NullPointerException here.
        if (!filename.endsWith(".url")) {
            filename = filename + ".url";
        }

        // A link needs no upload, so it starts at status 1 with view, download and edit all
        // allowed.
        this.status = 1;
        this.ext = "url";
        this.filename = filename;
        this.originalFileName = filename;
        this.originLinkUrl = link;
        this.viewUrl = link;
        this.isKnowledge = false;
        this.allowView = true;
        this.allowDown = true;
        this.allowEdit = true;
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        return originalFileFullPath;
    }

    @NonNull
    @Override
    public String getFileName() {
        // Derives the name from originalFileName through FileUtil instead of returning the field
        // itself.
        return FileUtil.getFileName(originalFileName);
    }

    @Override
    public long getFileSize() {
        // size is inherited from the superclass and not set in this class.
        return size;
    }

    @Override
    public boolean allowDownload() {
        return allowDown;
    }

    @Override
    public boolean allowPreview() {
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
        // Falls back to nodeId when fileID is null or empty, so an entry that has only a nodeId
        // still reports an identifier.
        return TextUtils.isEmpty(fileID) ? nodeId : fileID;
    }

    @Override
    public int compareTo(@NonNull AttachmentUploadInfo o) {
        // Non-knowledge entries sort before knowledge ones. Within each group a zero uploadTime
        // sorts first and the rest follow in ascending time, so times 5, 0, 3 sort as 0, 3, 5.
        if (isKnowledge() == o.isKnowledge()) {
            return Integer.valueOf(uploadTime == o.uploadTime ? 0 : uploadTime == 0 ? -1 : o.uploadTime == 0 ? 1 : uploadTime > o.uploadTime ? 1 : -1);
        } else {
            return isKnowledge() ? 1 : -1;
        }
    }

    protected AttachmentUploadInfo(Parcel in) {
        // The superclass reads its fields first because writeToParcel writes them first. Every
        // line after must follow the write order, with each boolean read as one byte where nonzero
        // means true.
        super(in);
        this.percent = in.readDouble();
        this.canceled = in.readByte() != 0;
        this.status = in.readInt();
        this.filename = in.readString();
        this.ext = in.readString();
        this.isPic = in.readByte() != 0;
        this.originalFileName = in.readString();
        this.thumbnailFullPath = in.readString();
        this.thumbnailPath = in.readString();
        this.originalFileFullPath = in.readString();
        this.allowDown = in.readByte() != 0;
        this.allowView = in.readByte() != 0;
        this.thumbnailName = in.readString();
        this.largeThumbnailName = in.readString();
        this.largeThumbnailPath = in.readString();
        this.isDelete = in.readByte() != 0;
        this.fileType = in.readInt();
        this.largeThumbnailFullPath = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
        this.isSelected = in.readByte() != 0;
        this.viewUrl = in.readString();
        this.nodeType = in.readInt();
        this.duration = in.readDouble();
        this.localVideoThumbnail = in.readString();
        this.reEditFilePath = in.readString();
        this.update = in.readByte() != 0;
        this.fileID = in.readString();
        this.allowEdit = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.uploadUUID = in.readString();
        this.uploadTime = in.readLong();
        this.controlId = in.readString();
        this.rowId = in.readString();
        this.uploadTimesId = in.readString();
        this.clickSelectTime = in.readLong();
        this.index = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first and in step with super(in); a new field has to be added at the same
        // position on both sides.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.percent);
        dest.writeByte(this.canceled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeString(this.filename);
        dest.writeString(this.ext);
        dest.writeByte(this.isPic ? (byte) 1 : (byte) 0);
        dest.writeString(this.originalFileName);
        dest.writeString(this.thumbnailFullPath);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.originalFileFullPath);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowView ? (byte) 1 : (byte) 0);
        dest.writeString(this.thumbnailName);
        dest.writeString(this.largeThumbnailName);
        dest.writeString(this.largeThumbnailPath);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fileType);
        dest.writeString(this.largeThumbnailFullPath);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.viewUrl);
        dest.writeInt(this.nodeType);
        dest.writeDouble(this.duration);
        dest.writeString(this.localVideoThumbnail);
        dest.writeString(this.reEditFilePath);
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileID);
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.uploadUUID);
        dest.writeLong(this.uploadTime);
        dest.writeString(this.controlId);
        dest.writeString(this.rowId);
        dest.writeString(this.uploadTimesId);
        dest.writeLong(this.clickSelectTime);
        dest.writeInt(this.index);
    }

    public static final Creator<AttachmentUploadInfo> CREATOR = new Creator<AttachmentUploadInfo>() {
        @Override
        public AttachmentUploadInfo createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, so the lists inside
            // AttachmentUploadEvent are also rebuilt this way.
            return new AttachmentUploadInfo(source);
        }

        @Override
        public AttachmentUploadInfo[] newArray(int size) {
            return new AttachmentUploadInfo[size];
        }
    };
}
