/*
 * Wraps a knowledge-base Node as a post attachment document, exposing the upload-info contract
 * with fixed values (percent 1, status 1, source type 2) instead of tracking any upload of its
 * own. The Node constructor stores the node name as a base name and an extension with separator,
 * and getFileName joins them back. The Gson names on the fields give its JSON shape, while
 * writeToParcel and the Parcel constructor carry the same seven fields across Android parcels in
 * one fixed order.
 */
package com.lorbedor.presentation.ui.post.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.dalteza.utils.FileUtil;

public class PostDocFromKnowledge implements IPostDoc, IUploadInfo, Parcelable {

    @SerializedName("originalFileName")
    public String mOriginalFileName;
    @SerializedName("refId")
    public String mRefId;
    @SerializedName("type")
    public int mType;
    @SerializedName("fileSize")
    public long mFileSize;
    @SerializedName("fileExt")
    public String mFileExt;
    @SerializedName("allowDown")
    public boolean mAllowDown;
    @SerializedName("viewUrl")
    public String mViewUrl;

    /**
     * Copies the node fields; the two FileUtil calls keep the name without extension and the
     * extension with its separator apart, so getFileName can rejoin them.
     */
    public PostDocFromKnowledge(Node node) {
        mRefId = node.node_id;
        mOriginalFileName = FileUtil.getFileNameWithoutExtension(node.node_name);
        mFileExt = FileUtil.getFileExtensionWithSeparator(node.node_name);
        mFileSize = node.size;
        mAllowDown = node.can_download;
        mViewUrl = node.file_path;
        mType = node.type;
    }

    /**
     * No progress is tracked here: percent and, in the next method, status are constants of 1.
     */
    @Override
    public double getPercent() {
        return 1;
    }

    @Override
    public int getUploadStatus() {
        return 1;
    }

    @Override
    public int getSourceType() {
        return 2;
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        return "";
    }

    /**
     * Rejoins the base name and extension split in the Node constructor.
     */
    @Override
    public String getFileName() {
        return mOriginalFileName + mFileExt;
    }

    @Override
    public long getFileSize() {
        return mFileSize;
    }

    @Override
    public boolean allowDownload() {
        return mAllowDown;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean isKnowledge() {
        return true;
    }

    /**
     * The node id was stored in mRefId; this type has no separate file id, so getFileId returns
     * null.
     */
    @Override
    public String getNodeId() {
        return mRefId;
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
     * Fields go out in a fixed order that the Parcel constructor reads back one to one, so adding
     * or reordering a field means changing both; the boolean is written as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRefId);
        dest.writeString(this.mOriginalFileName);
        dest.writeString(this.mFileExt);
        dest.writeLong(this.mFileSize);
        dest.writeByte(this.mAllowDown ? (byte) 1 : (byte) 0);
        dest.writeString(this.mViewUrl);
        dest.writeInt(this.mType);
    }

    /**
     * Reads in exactly the write order: refId, name, extension, size, download flag, view URL,
     * type.
     */
    protected PostDocFromKnowledge(Parcel in) {
        this.mRefId = in.readString();
        this.mOriginalFileName = in.readString();
        this.mFileExt = in.readString();
        this.mFileSize = in.readLong();
        this.mAllowDown = in.readByte() != 0;
        this.mViewUrl = in.readString();
        mType = in.readInt();
    }

    /**
     * Required by Parcelable so Android can rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<PostDocFromKnowledge> CREATOR = new Creator<PostDocFromKnowledge>() {
        @Override
        public PostDocFromKnowledge createFromParcel(Parcel source) {
            return new PostDocFromKnowledge(source);
        }

        @Override
        public PostDocFromKnowledge[] newArray(int size) {
            return new PostDocFromKnowledge[size];
        }
    };
}
