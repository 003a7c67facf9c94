/*
 * Describes an image or video attached to a post, extending QiNiuUploadInfo with progress, status,
 * display name, video duration and thumbnail, and a flag for items taken from the knowledge base
 * along with their Node. Constructors cover preview images, preview files treated as video,
 * knowledge nodes already stored on the server, and bare paths. The Node constructors set result,
 * server and key directly, which SendPostAttachment reads when it builds the attachment body.
 * Parcelling writes the parent state first and then these fields in one fixed order.
 */
package com.lorbedor.presentation.ui.post.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.dalteza.utils.FileUtil;

public class PostUploadPicInfo extends QiNiuUploadInfo implements IPreviewModel, IUploadInfo {

    /**
     * Set to 1 by every constructor that takes a preview or a Node; left at 0 by the path and
     * no-argument constructors.
     */
    public double percent;
    public int status = 0;
    public boolean isCanceled;
    public String fileName;
    public boolean isKnowledge;
    public boolean isVideo;
    /**
     * The Node video constructor fills this with node.duration multiplied by 1000 and truncated to
     * int.
     */
    public long mDuration;
    public String videoThumb;
    /**
     * Set only by the two Node constructors and parcelled as a nested Parcelable; null otherwise.
     */
    public Node mNode;

    public PostUploadPicInfo(PreviewImage previewImage) {
        super(previewImage.getOrigin(), 0);
        status = 1;
        size = previewImage.getSize();
        fileName = previewImage.getName();
        isVideo = previewImage.isVideo;
        mDuration = previewImage.duration;
        videoThumb = previewImage.video_pic;
        percent = 1;
    }

    /**
     * A PreviewFile is always taken as a video here, with its duration and thumbnail copied.
     */
    public PostUploadPicInfo(PreviewFile previewImage) {
        super(previewImage.getOrigin(), 0);
        status = 1;
        size = previewImage.getSize();
        fileName = previewImage.getName();
        isVideo = true;
        mDuration = previewImage.getDuration();
        videoThumb = previewImage.getVideoPic();
        percent = 1;
    }

    /**
     * For a node already on the server, result is set true and the key is cut from node.file_path
     * as the text after the server prefix and one more character. Example: with server S, a path
     * S/dir/a.png gives key dir/a.png. If the prefix is absent, indexOf gives -1 and the cut
     * starts at the index equal to the prefix length.
     */
    public PostUploadPicInfo(Node node) {
        super(node.file_path, 0);
        isKnowledge = true;
        status = 1;
        fileName = node.node_name;
        result = true;
        size = node.size;
        percent = 1;
        server = "https://images.example";
        key = node.file_path.substring(node.file_path.indexOf(server) + server.length() + 1);
        mNode = node;
    }

    /**
     * Passes node_name as the parent path with upload type 1, then overwrites filePath with
     * node.file_path; the key is cut the same way as in the single-argument Node constructor.
     */
    public PostUploadPicInfo(Node node, boolean isVideo) {
        super(node.node_name, 1);
        mNode = node;
        isKnowledge = true;
        status = 1;
        fileName = node.node_name;
        result = true;
        filePath = node.file_path;
        size = node.size;
        videoThumb = node.thumbnail;
        percent = 1;
        this.isVideo = isVideo;
        mDuration = (int) (node.duration * 1000);
        server = "https://images.example";
        key = node.file_path.substring(node.file_path.indexOf(server) + server.length() + 1);
    }

    /**
     * Upload type 0 with the given origin flag; every other field stays at its default.
     */
    public PostUploadPicInfo(String filePath, boolean isOriginFile) {
        super(filePath, 0, isOriginFile);
    }

    /**
     * Takes the upload type explicitly, unlike the other path constructor.
     */
    public PostUploadPicInfo(String filePath, int uploadType, boolean isOriginFile, boolean isVideo, long duration) {
        super(filePath, uploadType, isOriginFile);
        this.isVideo = isVideo;
        this.mDuration = duration;
    }

    /**
     * Empty instance whose fields keep their defaults until the caller sets them.
     */
    public PostUploadPicInfo() {
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        return filePath;
    }

    @NonNull
    @Override
    public String getFileName() {
        return !TextUtils.isEmpty(fileName) ? fileName : FileUtil.getFileName(filePath);
    }

    @Override
    public long getFileSize() {
        return size;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    /**
     * True for instances from the two Node constructors, or when restored from a parcel where it
     * was set.
     */
    @Override
    public boolean isKnowledge() {
        return isKnowledge;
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
     * After the parent fields come nine fields in this order; the Parcel constructor reads them
     * identically and uses Node's class loader for the nested node.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.percent);
        dest.writeInt(this.status);
        dest.writeByte(this.isCanceled ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeLong(this.mDuration);
        dest.writeString(this.videoThumb);
        dest.writeParcelable(this.mNode, flags);
    }

    protected PostUploadPicInfo(Parcel in) {
        super(in);
        this.percent = in.readDouble();
        this.status = in.readInt();
        this.isCanceled = in.readByte() != 0;
        this.fileName = in.readString();
        this.isKnowledge = in.readByte() != 0;
        this.isVideo = in.readByte() != 0;
        this.mDuration = in.readLong();
        this.videoThumb = in.readString();
        this.mNode = in.readParcelable(Node.class.getClassLoader());
    }

    public static final Creator<PostUploadPicInfo> CREATOR = new Creator<PostUploadPicInfo>() {
        @Override
        public PostUploadPicInfo createFromParcel(Parcel source) {
            return new PostUploadPicInfo(source);
        }

        @Override
        public PostUploadPicInfo[] newArray(int size) {
            return new PostUploadPicInfo[size];
        }
    };
}
