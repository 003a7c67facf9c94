/*
 * Represents a post's document attachment taken from a preview file, a bare path or a web link,
 * building on QiNiuUploadInfo for the path and upload data and adding progress, status, a display
 * name and an edit flag. The constructors differ in what they preset: the preview and link
 * versions set status 1, and the link version gives the name a .url suffix and allows editing.
 * Parcelling writes the parent fields first and then these, and reading follows the same order.
 */
package com.lorbedor.presentation.ui.post.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.dalteza.utils.FileUtil;

public class PostUploadDocInfo extends QiNiuUploadInfo implements IPostDoc, IUploadInfo {

    /**
     * Progress returned unchanged by getPercent; only the PreviewFile constructor presets it to 1.
     */
    public double percent;
    public int status = 0;
    public boolean isCanceled;
    /**
     * Display name; when empty, getFileName falls back to the file name part of filePath.
     */
    private String fileName;
    public boolean allowEdit;

    /**
     * Built from an existing preview file, so percent and status are preset to 1 and size and name
     * come from it; upload type 1 goes to the parent.
     */
    public PostUploadDocInfo(PreviewFile previewFile) {
        super(previewFile.getOrigin(), 1);
        percent = 1;
        status = 1;
        size = previewFile.getSize();
        fileName = previewFile.getName();
    }

    /**
     * Only the path is set; percent, status and fileName stay at 0, 0 and null until updated
     * elsewhere.
     */
    public PostUploadDocInfo(String filePath) {
        super(filePath, 1);
    }

    /**
     * The link URL is stored as the parent's path. A title Notes becomes Notes.url while Notes.url
     * stays as is; title must not be null.
     */
    public PostUploadDocInfo(String title, String linkUrl) {
        super(linkUrl, 1);
        status = 1;
        fileName = !title.endsWith(".url") ? title + ".url" : title;
        allowEdit = true;
    }

    @Override
    public double getPercent() {
        return percent;
    }

    @Override
    public int getUploadStatus() {
        return status;
    }

    @Override
    public int getSourceType() {
        return 1;
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        return filePath;
    }

    /**
     * Prefers the explicit name, otherwise derives it from filePath through FileUtil.
     */
    @Override
    public String getFileName() {
        return !TextUtils.isEmpty(fileName) ? fileName : FileUtil.getFileName(filePath);
    }

    /**
     * Returns 0 regardless of the inherited size field.
     */
    @Override
    public long getFileSize() {
        return 0;
    }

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
    public String getNodeId() {
        return null;
    }

    @Override
    public String getFileId() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parent fields come first through super; the Parcel constructor reads them with super(in) at
     * the same position, then these five in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.percent);
        dest.writeInt(this.status);
        dest.writeByte(this.isCanceled ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeByte(allowEdit ? (byte) 1 : (byte) 0);
    }

    protected PostUploadDocInfo(Parcel in) {
        super(in);
        this.percent = in.readDouble();
        this.status = in.readInt();
        this.isCanceled = in.readByte() != 0;
        this.fileName = in.readString();
        allowEdit = in.readByte() != 0;
    }

    public static final Creator<PostUploadDocInfo> CREATOR = new Creator<PostUploadDocInfo>() {
        @Override
        public PostUploadDocInfo createFromParcel(Parcel source) {
            return new PostUploadDocInfo(source);
        }

        @Override
        public PostUploadDocInfo[] newArray(int size) {
            return new PostUploadDocInfo[size];
        }
    };
}
