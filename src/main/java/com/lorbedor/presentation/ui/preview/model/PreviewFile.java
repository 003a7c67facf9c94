/*
 * Models a non-image file in the preview screen, built by two from(...) factories: one for generic
 * preview models and one for knowledge nodes. Besides the shared preview fields, it tracks a
 * download status that notifies a single listener on every change. Once a DownloadRecord is
 * attached, the record's path replaces the stored file path. Its fields follow the superclass's
 * data through a Parcel in a fixed order.
 */
package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.lorbedor.data.IPreviewVideoModel;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PreviewFile extends PreviewModel {

    /**
     * This is the fallback path; getFilePath returns it only while no DownloadRecord is attached.
     */
    private String mFilePath;
    private DownloadRecord mRecord;
    /**
     * Starts at Idle. It should be changed through setStatus so that the listener is told.
     */
    private int mStatus = Status.Idle;
    private OnStatusChangedListener mListener;
    private long duration;
    private String videoPic;
    private boolean mAllowEdit;

    public boolean isAllowEdit() {
        return mAllowEdit;
    }

    public void setAllowEdit(boolean allowEdit) {
        mAllowEdit = allowEdit;
    }

    public long getDuration() {
        return duration;
    }

    public String getVideoPic() {
        return videoPic;
    }

    /**
     * The numeric values are 0, 2, 3 and 4, with Success (3) between Downloading (2) and Failed
     * (4). Comparisons by size therefore do not follow the declaration order.
     */
    @IntDef(flag = true, value = {
            Status.Idle,
            Status.Downloading,
            Status.Failed,
            Status.Success
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int Idle = 0;
        int Downloading = 2;
        int Failed = 4;
        int Success = 3;
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        mListener = listener;
    }

    /**
     * Copies the fields common to all models first, then applies type-specific overrides. A
     * MsgFileEntity replaces the path taken from the origin URL with its own url. The allowEdit
     * checks are separate ifs, so a model matching more than one type keeps the value from the
     * last match.
     */
    public static PreviewFile from(@NonNull IPreviewModel model) {
        PreviewFile file = new PreviewFile();
        file.setFilePath(model.getOriginUrl());
        file.setName(model.getFileName());
        file.setSize(model.getFileSize());
        file.setOrigin(model.getOriginUrl());
        file.setAllowDownload(model.allowDownload());
        file.setAllowPreview(model.allowPreview());
        file.setKnowledge(model.isKnowledge());
        file.setNodeId(model.getNodeId());
        file.setFileId(model.getFileId());
        // Only video-capable models supply a thumbnail and a duration; otherwise both stay at
        // their defaults.
        if (model instanceof IPreviewVideoModel) {
            file.videoPic = ((IPreviewVideoModel) model).getVideoPic();
            file.duration = ((IPreviewVideoModel) model).getDuration();
        }

        if (model instanceof MsgFileEntity) {
            MsgFileEntity temp = (MsgFileEntity) model;
            file.setFilePath(temp.url);
            file.setMsgFileEntity(temp);
        }
        if (model instanceof TaskpreviewImagesModel) {
            file.setAllowEdit(((TaskpreviewImagesModel) model).allow_edit);
        }
        if (model instanceof PostAttachment) {
            file.setAllowEdit(((PostAttachment) model).allowEdit);
        }
        if (model instanceof PostUploadDocInfo) {
            file.setAllowEdit(((PostUploadDocInfo) model).allowEdit);
        }
        if (model instanceof ProjectFile) {
            file.setAllowEdit(((ProjectFile) model).allowEdit);
        }
        return file;
    }

    /**
     * Link nodes point at origin_link_url and other nodes at file_path. Preview and the knowledge
     * flag are always set, and mFilePath is left null, so getFilePath returns null until a record
     * is attached.
     */
    public static PreviewFile from(@NonNull Node node) {
        PreviewFile file = new PreviewFile();
        file.setName(node.node_name);
        file.setSize(node.size);
        if (node.isLink()) {
            file.setOrigin(node.origin_link_url);
        } else {
            file.setOrigin(node.file_path);
        }
        file.setAllowDownload(node.can_download);
        file.setAllowPreview(true);
        file.setNode(node);
        file.setKnowledge(true);
        return file;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * The field is assigned before the listener is called, so a listener that reads getStatus sees
     * the new value. The listener is called even when the status does not change.
     */
    public void setStatus(int status) {
        mStatus = status;
        if (mListener != null) mListener.onStatusChanged(mStatus);
    }

    public void setDownloadRecord(DownloadRecord record) {
        mRecord = record;
    }

    /**
     * Once a record is set its path wins. For example, a file created with a remote URL reports
     * the record's local path after setDownloadRecord, and the URL is still kept in mFilePath.
     */
    public String getFilePath() {
        return mRecord == null ? mFilePath : mRecord.mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    /**
     * Decided from the display name alone, not from the path or the content.
     */
    public boolean isLinkFile() {
        return FileUtil.isLinkFile(getName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Superclass fields go first, then these six in this order; the Parcel constructor must read
     * them back in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeInt(this.mStatus);
        dest.writeString(this.mFilePath);
        dest.writeParcelable(this.mRecord, flags);
        dest.writeLong(this.duration);
        dest.writeString(this.videoPic);
        dest.writeByte(this.mAllowEdit ? (byte) 1 : (byte) 0);
    }

    public interface OnStatusChangedListener {
        void onStatusChanged(int status);
    }

    public PreviewFile() {
    }

    /**
     * super(in) must run first to consume the superclass's part of the parcel before this class's
     * fields are read.
     */
    protected PreviewFile(Parcel in) {
        super(in);
        this.mStatus = in.readInt();
        this.mFilePath = in.readString();
        this.mRecord = in.readParcelable(DownloadRecord.class.getClassLoader());
        this.duration = in.readLong();
        this.videoPic = in.readString();
        this.mAllowEdit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PreviewFile> CREATOR = new Parcelable.Creator<PreviewFile>() {
        @Override
        public PreviewFile createFromParcel(Parcel source) {
            return new PreviewFile(source);
        }

        @Override
        public PreviewFile[] newArray(int size) {
            return new PreviewFile[size];
        }
    };
}
