/*
 * Describes a video for the preview screen through public fields, set directly or by the full
 * constructor, and exposes them through the IPreviewVideoModel getters. Such a video never counts
 * as knowledge content and has no node id or file id, so those getters return false or null.
 * filePath is carried through the parcel, but no interface getter exposes it. writeToParcel and
 * the Parcel constructor use the same field order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.lorbedor.data.IPreviewVideoModel;

public class VideoFileModel implements IPreviewVideoModel, Parcelable {
    public String url;
    public String filePath;
    public String fileName;
    public boolean canPreview;
    public boolean canDownload;
    public long fileSize;
    public String videoPic;
    public long duration;

    ///<------------------IPreviewVideoModel----------------------->///

    @NonNull
    @Override
    public String getOriginUrl() {
        return url;
    }

    @NonNull
    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public boolean allowDownload() {
        return canDownload;
    }

    @Override
    public boolean allowPreview() {
        return canPreview;
    }

    @Override
    public boolean isKnowledge() {
        // Fixed answers here mean callers branching on knowledge files always take the
        // non-knowledge path for this model.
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
    public long getDuration() {
        return duration;
    }

    @Override
    public String getVideoPic() {
        return videoPic;
    }

    public VideoFileModel() {
    }

    /**
     * Arguments map one to one onto the public fields; note that canPreview comes before
     * canDownload.
     */
    public VideoFileModel(String url, String filePath, String fileName, boolean canPreview, boolean canDownload, long fileSize, String videoPic, long duration) {
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
        this.canPreview = canPreview;
        this.canDownload = canDownload;
        this.fileSize = fileSize;
        this.videoPic = videoPic;
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        // Order must match the Parcel constructor: three strings, the two flags as bytes, size,
        // thumbnail, then duration.
        dest.writeByte(this.canPreview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canDownload ? (byte) 1 : (byte) 0);
        dest.writeLong(this.fileSize);
        dest.writeString(this.videoPic);
        dest.writeLong(this.duration);
    }

    protected VideoFileModel(Parcel in) {
        this.url = in.readString();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.canPreview = in.readByte() != 0;
        this.canDownload = in.readByte() != 0;
        this.fileSize = in.readLong();
        this.videoPic = in.readString();
        this.duration = in.readLong();
    }

    /**
     * Android looks up this static CREATOR field when unparcelling a VideoFileModel; newArray only
     * allocates an empty array of the requested length.
     */
    public static final Parcelable.Creator<VideoFileModel> CREATOR = new Parcelable.Creator<VideoFileModel>() {
        @Override
        public VideoFileModel createFromParcel(Parcel source) {
            return new VideoFileModel(source);
        }

        @Override
        public VideoFileModel[] newArray(int size) {
            return new VideoFileModel[size];
        }
    };
}
