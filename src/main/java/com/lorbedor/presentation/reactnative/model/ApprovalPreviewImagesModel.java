/*
 * Approval attachment record that exposes its fields through the IPreviewModel getters and can
 * cross a Parcel. The int fields canView and canDownload are turned into booleans, a non-empty
 * nodeId makes isKnowledge true, and the origin URL falls back from the remote URL to a local
 * path. writeToParcel and the Parcel constructor handle the same twenty-one fields in the same
 * order, and they must be kept in step.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;

public class ApprovalPreviewImagesModel implements IPreviewModel, Parcelable {

    public String accountID;
    public String createTime;
    public String createUserAvatar;
    public String createUserName;
    public String ext;
    public String fileID;
    public long fileSize;
    public String fileName;
    public String originalFilename;
    public String nodeId;
    public String updateTime;
    public String fileUrl;
    public String thumbnail;
    public String linkUrl;
    public int canView;
    public int canDownload;
    public double video_duration;
    public int video_width;
    public int video_height;
    public String video_previewLocalPath;
    public String file_localPath;

    public ApprovalPreviewImagesModel() {
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        // TextUtils.isEmpty treats null and the empty string alike, so a null fileUrl and an empty
        // one both fall through to file_localPath.
        if(!TextUtils.isEmpty(fileUrl))
            return fileUrl;
        else
            return file_localPath;
    }

    @NonNull
    @Override
    public String getFileName() {
        // Returns originalFilename, not the fileName field.
        return originalFilename;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public boolean allowDownload() {
        // Only the value 1 allows download; 0 or any other number, such as 2, counts as not
        // allowed.
        return canDownload == 1;
    }

    @Override
    public boolean allowPreview() {
        // Same rule as allowDownload: canView must equal exactly 1.
        return canView == 1;
    }

    @Override
    public boolean isKnowledge() {
        // True for any non-empty nodeId; a nodeId of an empty string gives false, just as null
        // does.
        return !TextUtils.isEmpty(nodeId);
    }

    @Override
    public String getNodeId() {
        return nodeId;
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
        // This order is the wire format. The Parcel constructor reads the same types in the same
        // sequence, so a field added or moved in one place must change in the other, or every
        // later value is read into the wrong field.
        dest.writeString(this.accountID);
        dest.writeString(this.createTime);
        dest.writeString(this.createUserAvatar);
        dest.writeString(this.createUserName);
        dest.writeString(this.ext);
        dest.writeString(this.fileID);
        dest.writeLong(this.fileSize);
        dest.writeString(this.fileName);
        dest.writeString(this.originalFilename);
        dest.writeString(this.nodeId);
        dest.writeString(this.updateTime);
        dest.writeString(this.fileUrl);
        dest.writeString(this.thumbnail);
        dest.writeString(this.linkUrl);
        dest.writeInt(this.canView);
        dest.writeInt(this.canDownload);
        dest.writeDouble(this.video_duration);
        dest.writeInt(this.video_width);
        dest.writeInt(this.video_height);
        dest.writeString(this.video_previewLocalPath);
        dest.writeString(this.file_localPath);
    }

    protected ApprovalPreviewImagesModel(Parcel in) {
        this.accountID = in.readString();
        this.createTime = in.readString();
        this.createUserAvatar = in.readString();
        this.createUserName = in.readString();
        this.ext = in.readString();
        this.fileID = in.readString();
        this.fileSize = in.readLong();
        this.fileName = in.readString();
        this.originalFilename = in.readString();
        this.nodeId = in.readString();
        this.updateTime = in.readString();
        this.fileUrl = in.readString();
        this.thumbnail = in.readString();
        this.linkUrl = in.readString();
        this.canView = in.readInt();
        this.canDownload = in.readInt();
        this.video_duration = in.readDouble();
        this.video_width = in.readInt();
        this.video_height = in.readInt();
        this.video_previewLocalPath = in.readString();
        this.file_localPath = in.readString();
    }

    public static final Creator<ApprovalPreviewImagesModel> CREATOR = new Creator<ApprovalPreviewImagesModel>() {
        @Override
        public ApprovalPreviewImagesModel createFromParcel(Parcel source) {
            return new ApprovalPreviewImagesModel(source);
        }

        @Override
        public ApprovalPreviewImagesModel[] newArray(int size) {
            return new ApprovalPreviewImagesModel[size];
        }
    };
}
