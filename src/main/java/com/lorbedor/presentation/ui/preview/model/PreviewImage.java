package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.presentation.reactnative.model.ApprovalPreviewImagesModel;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PreviewImage extends PreviewModel {

    /**
     * Loading (0) is the default. Only Success (1) lets canOpen return true, and Failed is -1.
     */
    @IntDef(flag = true, value = {
            Status.Loading,
            Status.Success,
            Status.Failed
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int Loading = 0;
        int Success = 1;
        int Failed = -1;
    }

    /**
     * Filled from ImageFile.isOriginFile in from(ImageFile), and passed back into an ImageFile by
     * EventOriginPreviewSelect.
     */
    public boolean isOriginFileSelected;
    public boolean isSelected;
    public boolean isVideo;
    public long duration;
    public int videoWidth;
    public int videoHeight;
    public String video_pic;
    /**
     * Not assigned anywhere in this class, but it is carried through the parcel.
     */
    public String editedPath;
    /**
     * setOrigin sets this to true when the origin exists on disk. No code here ever resets it to
     * false, so a later remote origin leaves it true.
     */
    public boolean mIsLocalFile;
    public boolean hasDownload;
    protected String mLoadingUrl;
    /**
     * Also written by setOrigin whenever the origin is an existing local file.
     */
    protected String filePath;
    protected int mStatus = Status.Loading;

    public void setStatus(int status) {
        mStatus = status;
    }

    /**
     * Shared fields are filled first. The else-if chain then applies at most one type-specific
     * branch, and the first matching type wins. After the branches, "_cache" is stripped from the
     * name and the origin is cleared when preview is not allowed.
     */
    public static PreviewImage from(@NonNull IPreviewModel model, int type) {
        PreviewImage image = new PreviewImage();
        image.setName(model.getFileName());
        image.setSize(model.getFileSize());
        image.setOrigin(model.getOriginUrl());
        image.setAllowDownload(model.allowDownload());
        image.setAllowPreview(model.allowPreview());
        image.setPreviewType(type);
        image.setKnowledge(model.isKnowledge());
        image.setNodeId(model.getNodeId());
        image.setFileId(model.getFileId());
        if (model instanceof MsgFileEntity) {
            MsgFileEntity temp = (MsgFileEntity) model;
            image.setMsgFileEntity(temp);
            // A message counts as a video if either dimension is non-zero or its file name looks
            // like a video.
            if (temp.videoHeight != 0 || temp.videoWidth != 0 || FileUtil.isVideo(temp.getFileName())) {
                image.setVideo(true);
                if (temp.sendStatus == -1 || temp.sendStatus == -3) {//发送失败或者压缩中
                    image.setPreviewType(4);
                }
                try {
                    // The duration goes through its string form so that it parses whatever its
                    // type. Values under 1000 are taken as seconds, so 12.5 becomes 12500 and 1500
                    // stays 1500. The int cast truncates, and any parse failure sets 0.
                    double durations = Double.parseDouble(String.valueOf(temp.videoDuration));
                    if (durations < 1000)
                        durations *= 1000;
                    image.setDuration((int) durations);
                } catch (Exception e) {
                    e.printStackTrace();
                    image.setDuration(0);
                }
                image.setVideoWidth(temp.videoWidth);
                image.setVideoHeight(temp.videoHeight);
                image.video_pic = temp.video_pic;
            }
        } else if (model instanceof PostUploadPicInfo) {
            // The origin starts from getUrl. Knowledge pictures and knowledge videos then switch
            // it to the local filePath, and both video cases turn downloading off.
            PostUploadPicInfo postUploadPicInfo = (PostUploadPicInfo) model;
            image.setOrigin(postUploadPicInfo.getUrl());
            if (postUploadPicInfo.isKnowledge()) {
                if (FileUtil.isPicture(postUploadPicInfo.fileName)) {
                    image.setOrigin(postUploadPicInfo.filePath);
                } else if (FileUtil.isVideo(postUploadPicInfo.fileName)) {
                    image.setVideo(true);
                    image.setVideo_pic(postUploadPicInfo.videoThumb);
                    image.setFilePath(postUploadPicInfo.filePath);
                    image.setOrigin(postUploadPicInfo.filePath);
                    image.setDuration(postUploadPicInfo.mDuration);
                    image.setAllowDownload(false);
                }
            } else if (postUploadPicInfo.isVideo) {
                image.setVideo(true);
                // When no video thumbnail is given, the file path itself is used as the preview
                // picture.
                image.setVideo_pic(TextUtils.isEmpty(postUploadPicInfo.videoThumb) ? postUploadPicInfo.filePath : postUploadPicInfo.videoThumb);
                image.setFilePath(postUploadPicInfo.getOriginUrl());
                image.setOrigin(postUploadPicInfo.getOriginUrl());
                // Values below 1000 are treated as seconds.
                image.setDuration(postUploadPicInfo.mDuration >= 1000 ? postUploadPicInfo.mDuration : postUploadPicInfo.mDuration * 1000);
                image.setAllowDownload(false);
            }
        } else if (model instanceof PostAttachment) {
            PostAttachment postAttachment = (PostAttachment) model;
            if (FileUtil.isVideo(postAttachment.fileName) || FileUtil.isVideo(postAttachment.originalFileName)) {
                image.setVideo(true);
                // Same seconds rule as above: a duration of 30 becomes 30000, while 4500 is kept.
                image.setDuration((int) (postAttachment.duration < 1000 ? postAttachment.duration * 1000 : postAttachment.duration));
                image.setVideoWidth(postAttachment.width);
                image.setVideoHeight(postAttachment.height);
                image.video_pic = postAttachment.thumbnailPic;
                image.setOrigin(postAttachment.getOriginUrl());
            }
        } else if (model instanceof AttachmentUploadInfo) {
            AttachmentUploadInfo uploadInfo = (AttachmentUploadInfo) model;
            image.setName(uploadInfo.getFileName());
            // filePath is set directly rather than through setOrigin, so it does not mark the
            // image as local.
            image.filePath = uploadInfo.filePath;
            if (FileUtil.isVideo(uploadInfo.getFileName())) {
                image.setVideo(true);
                // Same 1000 boundary as the upload branch: values below 1000 are treated as
                // seconds.
                image.setDuration((int) (uploadInfo.duration >= 1000 ? uploadInfo.duration : uploadInfo.duration * 1000));
                image.video_pic = uploadInfo.thumbnailPath;
                image.setOrigin(uploadInfo.getOriginUrl());
            } else if (uploadInfo.isKnowledge()) {
                // A knowledge attachment with an empty origin URL falls back to viewUrl.
                image.setOrigin(TextUtils.isEmpty(uploadInfo.getOriginUrl()) ? uploadInfo.viewUrl : uploadInfo.getOriginUrl());
            }
        } else if (model instanceof ApprovalPreviewImagesModel) {
            ApprovalPreviewImagesModel modelTemp = (ApprovalPreviewImagesModel) model;
            image.filePath = modelTemp.file_localPath;
            image.setOrigin(modelTemp.getOriginUrl());
            if (FileUtil.isVideo(((ApprovalPreviewImagesModel) model).originalFilename)) {
                image.setVideo(true);
                image.setDuration((int) (modelTemp.video_duration < 1000 ? modelTemp.video_duration * 1000 : modelTemp.video_duration));
                // Approval videos are always marked downloadable, whatever allowDownload said.
                image.setAllowDownload(true);
                // The remote thumbnail is preferred; otherwise the local preview path is used.
                if (!TextUtils.isEmpty(modelTemp.thumbnail)) {
                    image.video_pic = modelTemp.thumbnail;
                } else {
                    image.video_pic = !TextUtils.isEmpty(modelTemp.video_previewLocalPath) ? modelTemp.video_previewLocalPath : modelTemp.thumbnail;
                }
                image.setOrigin(modelTemp.getOriginUrl());
            }
        } else if (model instanceof ChatFileEntity) {
            ChatFileEntity file = (ChatFileEntity) model;
            if (file.video != null) {
                image.setVideo(true);
                // The duration string is read as seconds and always scaled, so "2.5" becomes 2500.
                // There is no catch here, so a non-numeric or null value throws out of from.
                image.setDuration((int) (Double.parseDouble(file.video.duration) * 1000));
                image.setAllowDownload(true);
                image.video_pic = file.video.thumbnail;
            }
        }else if(model instanceof MessageAttachment){
            if(FileUtil.isVideo(model.getFileName())){
                MessageAttachment temp = (MessageAttachment) model;
                // The field is written directly, and values under 1000 are treated as seconds as
                // in the other branches.
                image.duration = (int) (temp.duration < 1000 ? temp.duration * 1000: temp.duration);
                image.video_pic = temp.thumbnail_path;
                image.setVideo(true);
            }
        }
        // replace removes every occurrence, so "a_cache.jpg" becomes "a.jpg".
        if (image.getName().contains("_cache"))
            image.setName(image.getName().replace("_cache", ""));
        // This runs after all branches, so it overrides any origin set above. It goes through
        // setOrigin, which also decides the local-file state.
        if (!image.allowPreview())
            image.setOrigin("");
        return image;
    }

    /**
     * Unlike PreviewFile.from(Node), the knowledge flag is not set here. Preview is always
     * allowed, and the origin is always file_path.
     */
    public static PreviewImage from(@NonNull Node node, int type) {
        PreviewImage image = new PreviewImage();
        image.setName(node.node_name);
        image.setSize(node.size);
        image.setOrigin(node.file_path);
        image.setAllowDownload(node.can_download);
        image.setAllowPreview(true);
        image.setNode(node);
        image.setPreviewType(type);
        return image;
    }

    /**
     * Picker items use preview type 5 and are never downloadable. The video flag, the duration and
     * the origin-file choice come straight from the ImageFile.
     */
    public static PreviewImage from(@NonNull ImageFile imageFile) {
        PreviewImage image = new PreviewImage();
        image.setName(imageFile.name);
        image.setSize(imageFile.size);
        image.setOrigin(imageFile.path);
        image.setAllowDownload(false);
        image.setAllowPreview(true);
        image.setPreviewType(5);
        image.isVideo = imageFile.isVideo;
        image.duration = imageFile.duration;
        image.isOriginFileSelected = imageFile.isOriginFile;
        return image;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public boolean isLocalFile() {
        return mIsLocalFile;
    }

    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
    }

    public boolean isDownload(){
        return hasDownload;
    }

    @Override
    public void setOrigin(String origin) {
        if (FileUtil.isFileExist(origin)) {
            mIsLocalFile = true;
            filePath = origin;
            mOrigin = "file://" + origin;
        } else {
            mOrigin = origin;
        }
    }

    @Override
    public String toString() {
        return "PreviewImage{" +
                "mOrigin='" + mOrigin + '\'' +
                ", mName='" + mName + '\'' +
                ", mSize=" + mSize +
                ", mAllowDownload=" + mAllowDownload +
                ", mAllowPreview=" + mAllowPreview +
                ", mPreviewType=" + mPreviewType +
                ", mNodeId='" + mNodeId + '\'' +
                ", isKnowledge=" + isKnowledge +
                ", mNode=" + mNode +
                ", mMsgFileEntity=" + mMsgFileEntity +
                ", isOriginFileSelected=" + isOriginFileSelected +
                ", isSelected=" + isSelected +
                ", isVideo=" + isVideo +
                ", duration=" + duration +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", video_pic='" + video_pic + '\'' +
                ", mLoadingUrl='" + mLoadingUrl + '\'' +
                ", mIsLocalFile=" + mIsLocalFile +
                ", filePath='" + filePath + '\'' +
                ", mStatus=" + mStatus +
                '}';
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Requires both that preview is allowed and that loadSuccess (or setStatus with Success) has
     * run.
     */
    public boolean canOpen() {
        return allowPreview() && mStatus == Status.Success;
    }


    /**
     * Unlike PreviewFile, status changes here notify no listener.
     */
    public void loadSuccess() {
        mStatus = Status.Success;
    }

    public void loadFailed() {
        mStatus = Status.Failed;
    }

    /**
     * A file already on the device is never offered for download; otherwise the superclass's rule
     * decides.
     */
    @Override
    public boolean canDownloadReally() {
        if(isLocalFile()){
            return false;
        }
        return super.canDownloadReally();
    }

    public String getLoadingUrl() {
        return mLoadingUrl;
    }

    public void setLoadingUrl(String loadingUrl) {
        mLoadingUrl = loadingUrl;
    }

    public int getStatus() {
        return mStatus;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * Long press is offered exactly when a real download is possible.
     */
    public boolean canLongPress(){
        return canDownloadReally();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Superclass fields go first, then these in this order, with editedPath between filePath and
     * mStatus. The Parcel constructor must mirror this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeByte(this.isOriginFileSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeLong(this.duration);
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoHeight);
        dest.writeString(this.video_pic);
        dest.writeByte(this.mIsLocalFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasDownload?(byte)1:(byte)0);
        dest.writeString(this.mLoadingUrl);
        dest.writeString(this.filePath);
        dest.writeString(this.editedPath);
        dest.writeInt(this.mStatus);
    }

    public PreviewImage() {
    }

    /**
     * super(in) consumes the superclass's fields before this class reads its own, matching
     * writeToParcel.
     */
    protected PreviewImage(Parcel in) {
        super(in);
        this.isOriginFileSelected = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.isVideo = in.readByte() != 0;
        this.duration = in.readLong();
        this.videoWidth = in.readInt();
        this.videoHeight = in.readInt();
        this.video_pic = in.readString();
        this.mIsLocalFile = in.readByte() != 0;
        this.hasDownload = in.readByte() != 0;
        this.mLoadingUrl = in.readString();
        this.filePath = in.readString();
        this.editedPath = in.readString();
        this.mStatus = in.readInt();
    }

    public static final Creator<PreviewImage> CREATOR = new Creator<PreviewImage>() {
        @Override
        public PreviewImage createFromParcel(Parcel source) {
            return new PreviewImage(source);
        }

        @Override
        public PreviewImage[] newArray(int size) {
            return new PreviewImage[size];
        }
    };
}
