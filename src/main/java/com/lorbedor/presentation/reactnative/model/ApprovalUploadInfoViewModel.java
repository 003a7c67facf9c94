/*
 * Uploaded approval attachment that gives IPreviewModel fixed answers: it always allows download
 * and preview, is never knowledge content and has no node id. Its origin URL is built by joining
 * serverName and key. It crosses a Parcel field by field, with the update flag stored as one byte.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorbedor.data.model.IPreviewModel;

public class ApprovalUploadInfoViewModel implements IPreviewModel, Parcelable {

    public long fileSize;
    public String fileName;
    public String serverName;
    public String fileNameParam;
    public String originalFileName;
    public String fileExt;
    public String key;
    public String filePath;
    public String fileID;
    public String thumbnail;
    public double duration;
    public String file_localPath;
    public String privateDownloadUrl;
    /**
     * Starts as false for instances built with the no-arg constructor; the Parcel constructor
     * overwrites it with the stored byte.
     */
    public boolean update = false;

    public ApprovalUploadInfoViewModel() {
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        // Plain string joining with no separator added: serverName "files/" and key "a1.png" give
        // "files/a1.png", and a null part appears as the text "null".
        return serverName + key;
    }

    @NonNull
    @Override
    public String getFileName() {
        // Returns originalFileName, not fileName.
        return originalFileName;
    }

    @Override
    public long getFileSize() {
        return fileSize;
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
        return fileID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.fileSize);
        dest.writeString(this.fileName);
        dest.writeString(this.serverName);
        dest.writeString(this.fileNameParam);
        dest.writeString(this.originalFileName);
        dest.writeString(this.fileExt);
        dest.writeString(this.key);
        dest.writeString(this.filePath);
        dest.writeString(this.fileID);
        dest.writeString(this.thumbnail);
        dest.writeDouble(this.duration);
        dest.writeString(this.file_localPath);
        dest.writeString(this.privateDownloadUrl);
        // The boolean goes in as a single byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes, so the two must change together.
     */
    protected ApprovalUploadInfoViewModel(Parcel in) {
        this.fileSize = in.readLong();
        this.fileName = in.readString();
        this.serverName = in.readString();
        this.fileNameParam = in.readString();
        this.originalFileName = in.readString();
        this.fileExt = in.readString();
        this.key = in.readString();
        this.filePath = in.readString();
        this.fileID = in.readString();
        this.thumbnail = in.readString();
        this.duration = in.readDouble();
        this.file_localPath = in.readString();
        this.privateDownloadUrl = in.readString();
        this.update = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ApprovalUploadInfoViewModel> CREATOR = new Parcelable.Creator<ApprovalUploadInfoViewModel>() {
        @Override
        public ApprovalUploadInfoViewModel createFromParcel(Parcel source) {
            return new ApprovalUploadInfoViewModel(source);
        }

        @Override
        public ApprovalUploadInfoViewModel[] newArray(int size) {
            return new ApprovalUploadInfoViewModel[size];
        }
    };
}
