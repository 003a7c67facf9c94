/*
 * Attachment record read by Gson under either snake_case or camelCase keys and passed between
 * components as a Parcelable. Its static helpers sort a list of attachments by mFileType and by a
 * video-name test, producing PostAttachment lists for documents and pictures and a
 * PostAttachmentFolder list for folders. getDocumentList and getPicList go through
 * toPostAttachment, and getFolderList goes through toPostAttachmentFolder. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskAttachment implements Parcelable {

    /**
     * value is the key Gson writes; the alternate is also accepted when reading, so either
     * spelling deserializes into this field.
     */
    @SerializedName(value = "file_id", alternate = "fileID")
    public String mFileId;
    @SerializedName(value = "thumbnail_path", alternate = "thumbnailPath")
    public String mThumbnailPath;
    @SerializedName(value = "thumbnail_name", alternate = "thumbnailName")
    public String mThumbnailName;
    @SerializedName(value = "large_thumbnail_path", alternate = "largeThumbnailPath")
    public String mLargeThumbnailPath;
    @SerializedName(value = "large_thumbnail_name", alternate = "largeThumbnailName")
    public String mLargeThumbnailName;
    @SerializedName(value = "file_path", alternate = "filePath")
    public String mFilePath;
    @SerializedName(value = "file_name", alternate = "fileName")
    public String mFileName;
    /**
     * Held as an int, so a JSON size above Integer.MAX_VALUE cannot be stored here.
     */
    @SerializedName(value = "file_size", alternate = "fileSize")
    public int mFileSize;
    @SerializedName(value = "is_delete", alternate = "isDeleted")
    public boolean mIsDelete;
    /**
     * The helpers below sort by this code: 1 goes to getPicList, 2–4 to getDocumentList and 5 to
     * getFolderList. Any other code is listed only if FileUtil.isVideo accepts the original name.
     */
    @SerializedName(value = "file_type", alternate = "fileType")
    public int mFileType;
    @SerializedName(value = "original_file_name", alternate = "originalFilename")
    public String mOriginalFileName;
    @SerializedName(value = "allow_down", alternate = "allowDown")
    public boolean mAllowDown;
    @SerializedName(value = "allow_view", alternate = "allowView")
    public boolean mAllowView;
    @SerializedName(value = "is_knowledge", alternate = "isKnowledge")
    public boolean mIsKnowledge;
    @SerializedName(value = "share_folder_url", alternate = "shareFolderUrl")
    public String mShareFolderUrl;
    @SerializedName(value = "node_id", alternate = "nodeId")
    public String mNodeId;
    @SerializedName(value = "large_thumbnail_full_path", alternate = "largeThumbnailFullPath")
    public String mLargeThumbnailFullPath;
    @SerializedName(value = "thumbnail_full_path", alternate = "thumbnailFullPath")
    public String mThumbnailFullPath;
    @SerializedName(value = "original_file_full_path", alternate = "originalFileFullPath")
    public String mOriginalFileFullPath;
    @SerializedName(value = "origin_link_url",alternate = "originLinkUrl")
    public String originLinkUrl;
    @SerializedName(value = "short_link_url",alternate = "shortLinkUrl")
    public String shortLinkUrl;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("duration")
    public double duration;
    @SerializedName(value = "allow_edit",alternate = "allowEdit")
    public boolean mAllowEdit;

    /**
     * A null input gives an empty list, never null. Entries keep their input order.
     */
    public static List<PostAttachment> getDocumentList(List<TaskAttachment> attachments) {
        List<PostAttachment> documents = new ArrayList<>();
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                int type = attachments.get(i).mFileType;
                // The video test moves attachments out of this list. For example, a type-3
                // attachment for which FileUtil.isVideo returns true appears in getPicList
                // instead.
                if ((2 == type || 3 == type || 4 == type) && !FileUtil.isVideo(attachments.get(i).mOriginalFileName)) {
                    documents.add(attachments.get(i).toPostAttachment());
                }
            }
        }
        return documents;
    }

    public static List<PostAttachment> getPicList(List<TaskAttachment> attachments) {
        List<PostAttachment> pics = new ArrayList<>();
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                // The video test ignores the type code, so an item of type 5 whose name passes
                // FileUtil.isVideo is returned here and also by getFolderList.
                if (1 == attachments.get(i).mFileType || FileUtil.isVideo(attachments.get(i).mOriginalFileName)) {
                    pics.add(attachments.get(i).toPostAttachment());
                }
            }
        }
        return pics;
    }

    public static List<PostAttachmentFolder> getFolderList(List<TaskAttachment> attachments) {
        List<PostAttachmentFolder> folder = new ArrayList<>();
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                // Only type 5 is included; the video test plays no part here.
                if (5 == attachments.get(i).mFileType) {
                    folder.add(attachments.get(i).toPostAttachmentFolder());
                }
            }
        }
        return folder;
    }

    private PostAttachment toPostAttachment() {
        // The thumbnail argument prefers mThumbnailFullPath and falls back to mThumbnailPath when
        // the full path is null or empty. mOriginalFileFullPath is passed in two argument
        // positions, and the sixth argument is always null.
        return new PostAttachment(mFileId, mFilePath, mFileName, mFileSize, mFileType, null, mOriginalFileName,
                TextUtils.isEmpty(mThumbnailFullPath)?mThumbnailPath:mThumbnailFullPath, mOriginalFileFullPath, mAllowDown,
                mAllowView, mIsKnowledge, mNodeId, mOriginalFileFullPath, originLinkUrl, shortLinkUrl, width, height, duration, mAllowEdit);
    }

    private PostAttachmentFolder toPostAttachmentFolder() {
        return new PostAttachmentFolder(mFileId, mFileName, mFileType, mOriginalFileName,
                mAllowDown, mShareFolderUrl, mAllowView, mIsKnowledge, mNodeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here is matched in the same position by a read in the Parcel constructor;
        // booleans travel as 1/0 bytes and duration as a double.
        dest.writeString(this.mFileId);
        dest.writeString(this.mThumbnailPath);
        dest.writeString(this.mThumbnailName);
        dest.writeString(this.mLargeThumbnailPath);
        dest.writeString(this.mLargeThumbnailName);
        dest.writeString(this.mFilePath);
        dest.writeString(this.mFileName);
        dest.writeInt(this.mFileSize);
        dest.writeByte(this.mIsDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mFileType);
        dest.writeString(this.mOriginalFileName);
        dest.writeByte(this.mAllowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.mShareFolderUrl);
        dest.writeString(this.mNodeId);
        dest.writeString(this.mLargeThumbnailFullPath);
        dest.writeString(this.mThumbnailFullPath);
        dest.writeString(this.mOriginalFileFullPath);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeDouble(this.duration);
        dest.writeByte(this.mAllowEdit ? (byte) 1 : (byte) 0);
    }

    public TaskAttachment() {
    }

    /**
     * Mirrors writeToParcel step for step; moving one read without moving its write shifts every
     * later field to the wrong value.
     */
    protected TaskAttachment(Parcel in) {
        this.mFileId = in.readString();
        this.mThumbnailPath = in.readString();
        this.mThumbnailName = in.readString();
        this.mLargeThumbnailPath = in.readString();
        this.mLargeThumbnailName = in.readString();
        this.mFilePath = in.readString();
        this.mFileName = in.readString();
        this.mFileSize = in.readInt();
        // Any nonzero byte reads as true.
        this.mIsDelete = in.readByte() != 0;
        this.mFileType = in.readInt();
        this.mOriginalFileName = in.readString();
        this.mAllowDown = in.readByte() != 0;
        this.mAllowView = in.readByte() != 0;
        this.mIsKnowledge = in.readByte() != 0;
        this.mShareFolderUrl = in.readString();
        this.mNodeId = in.readString();
        this.mLargeThumbnailFullPath = in.readString();
        this.mThumbnailFullPath = in.readString();
        this.mOriginalFileFullPath = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readDouble();
        this.mAllowEdit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TaskAttachment> CREATOR = new Parcelable.Creator<TaskAttachment>() {
        @Override
        public TaskAttachment createFromParcel(Parcel source) {
            return new TaskAttachment(source);
        }

        @Override
        public TaskAttachment[] newArray(int size) {
            return new TaskAttachment[size];
        }
    };
}
