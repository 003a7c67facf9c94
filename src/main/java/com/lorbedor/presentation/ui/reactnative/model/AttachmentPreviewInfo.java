/*
 * Holds one attachment record read from JSON through Gson's @SerializedName keys and exposes it
 * through IPreviewModel for preview and download, with Parcelable support so it can be written to
 * and rebuilt from a Parcel. The interface methods build the URL and display name by plain string
 * joining and answer the permission and knowledge checks with fixed values.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

public class AttachmentPreviewInfo implements IPreviewModel, Parcelable {

    @SerializedName("accountId")
    public String accountId;
    @SerializedName("attachmentType")
    public int attachmentType;
    @SerializedName("commentID")
    public String commentID;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUserAvatar")
    public String createUserAvatar;
    @SerializedName("createUserName")
    public String createUserName;
    @SerializedName("docVersionID")
    public String docVersionID;
    @SerializedName("ext")
    public String ext;
    @SerializedName("fileID")
    public String fileID;
    @SerializedName("filename")
    public String filename;
    @SerializedName("filepath")
    public String filepath;
    /**
     * An int, so values above Integer.MAX_VALUE cannot be held; getFileSize() only widens it to
     * long.
     */
    @SerializedName("filesize")
    public int filesize;
    @SerializedName("fromType")
    public int fromType;
    @SerializedName("largeThumbnailName")
    public String largeThumbnailName;
    @SerializedName("largeThumbnailPath")
    public String largeThumbnailPath;
    @SerializedName("middleName")
    public String middleName;
    @SerializedName("middlePath")
    public String middlePath;
    /**
     * The JSON key is originalFileName while the field is originalFilename. Gson goes by the
     * annotation, so renaming the field keeps the mapping, but editing the string breaks it.
     */
    @SerializedName("originalFileName")
    public String originalFilename;
    @SerializedName("sourceID")
    public String sourceID;
    @SerializedName("thumbnailName")
    public String thumbnailName;
    @SerializedName("thumbnailPath")
    public String thumbnailPath;
    @SerializedName("updateTime")
    public String updateTime;

    @NonNull
    @Override
    public String getOriginUrl() {
        // Joins with no separator, so filepath must already end where filename begins: "files/" +
        // "a.png" gives "files/a.png".
        return filepath + filename;
    }

    @NonNull
    @Override
    public String getFileName() {
        // The display name follows the same rule, so any dot must be in ext: "report" and ".pdf"
        // give "report.pdf".
        return originalFilename + ext;
    }

    @Override
    public long getFileSize() {
        return (long) filesize;
    }

    /**
     * Preview records always allow download and preview and never count as knowledge items;
     * getNodeId() returns null, leaving fileID as the only identifier.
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
    public String getNodeId() {
        return null;
    }

    @Override
    public String getFileId() {
        return fileID;
    }


    /**
     * Needed alongside the protected Parcel constructor so that Gson and callers can create an
     * empty instance to fill.
     */
    public AttachmentPreviewInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format. The Parcel constructor reads the same fields in the
        // same order, and strings and ints must stay in matching positions or every later field
        // shifts.
        dest.writeString(this.accountId);
        dest.writeInt(this.attachmentType);
        dest.writeString(this.commentID);
        dest.writeString(this.createTime);
        dest.writeString(this.createUserAvatar);
        dest.writeString(this.createUserName);
        dest.writeString(this.docVersionID);
        dest.writeString(this.ext);
        dest.writeString(this.fileID);
        dest.writeString(this.filename);
        dest.writeString(this.filepath);
        dest.writeInt(this.filesize);
        dest.writeInt(this.fromType);
        dest.writeString(this.largeThumbnailName);
        dest.writeString(this.largeThumbnailPath);
        dest.writeString(this.middleName);
        dest.writeString(this.middlePath);
        dest.writeString(this.originalFilename);
        dest.writeString(this.sourceID);
        dest.writeString(this.thumbnailName);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.updateTime);
    }

    protected AttachmentPreviewInfo(Parcel in) {
        this.accountId = in.readString();
        this.attachmentType = in.readInt();
        this.commentID = in.readString();
        this.createTime = in.readString();
        this.createUserAvatar = in.readString();
        this.createUserName = in.readString();
        this.docVersionID = in.readString();
        this.ext = in.readString();
        this.fileID = in.readString();
        this.filename = in.readString();
        this.filepath = in.readString();
        this.filesize = in.readInt();
        this.fromType = in.readInt();
        this.largeThumbnailName = in.readString();
        this.largeThumbnailPath = in.readString();
        this.middleName = in.readString();
        this.middlePath = in.readString();
        this.originalFilename = in.readString();
        this.sourceID = in.readString();
        this.thumbnailName = in.readString();
        this.thumbnailPath = in.readString();
        this.updateTime = in.readString();
    }

    public static final Parcelable.Creator<AttachmentPreviewInfo> CREATOR = new Parcelable.Creator<AttachmentPreviewInfo>() {
        @Override
        public AttachmentPreviewInfo createFromParcel(Parcel source) {
            // Rebuilds through the protected Parcel constructor, which is why that constructor
            // must mirror writeToParcel.
            return new AttachmentPreviewInfo(source);
        }

        @Override
        public AttachmentPreviewInfo[] newArray(int size) {
            return new AttachmentPreviewInfo[size];
        }
    };
}
