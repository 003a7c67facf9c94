/*
 * Models one reply to a comment on a post, with its text, users, time, attachments and location,
 * mapped from JSON by Gson and sent between Android components as a Parcelable. The nested
 * Attachments type groups the reply's images, documents and folders and is parcelled inside the
 * reply. handleVideoPics moves video files out of the document list into the image list and
 * returns this, so it can be chained after deserialisation.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostReply implements Parcelable {

    @SerializedName("post_id")
    public String mPostId;
    @SerializedName("comment_id")
    public String mCommentId;
    @SerializedName("comment_message")
    public String mCommentMessage;
    @SerializedName("reply_id")
    public String mReplyId;
    @SerializedName("reply_message")
    public String mReplyMessage;
    @SerializedName("reply_user")
    public Contact mReplyUser;
    @SerializedName("create_time")
    public String mCreateTime;
    @SerializedName("attachments")
    public Attachments mAttachments;
    @SerializedName("mark")
    public int mMark;
    @SerializedName("app_source")
    public String mSource;
    @SerializedName("can_delete")
    public boolean canDelete;
    @SerializedName("create_user")
    public Contact mCreateUser;
    @SerializedName("location")
    public UpLoadLocation location;

    /**
     * Walks mAttachmentDoc by index and moves each entry whose fileName FileUtil.isVideo accepts
     * into mAttachmentImg, creating that list if it is null. mAttachments is dereferenced without
     * a check, so it must be set before this is called. Example: docs [a.mp4, b.pdf] become docs
     * [b.pdf] and images gain a.mp4.
     */
    public PostReply handleVideoPics() {
        //视频视为图片处理
        if (mAttachments.mAttachmentDoc != null && mAttachments.mAttachmentDoc.size() > 0) {
            for (int i = 0; i < mAttachments.mAttachmentDoc.size(); i++) {
                PostAttachment attachment = mAttachments.mAttachmentDoc.get(i);
                if (FileUtil.isVideo(attachment.fileName)) {
                    if (mAttachments.mAttachmentImg == null) {
                        mAttachments.mAttachmentImg = new ArrayList<>();
                    }
                    mAttachments.mAttachmentImg.add(attachment);
                    mAttachments.mAttachmentDoc.remove(i);
                    // remove(i) shifted the next element into slot i, so stepping back makes the
                    // loop check it; without this, the entry right after a video would be skipped.
                    i--;
                    // Re-sorts by PostAttachment's natural ordering, so the moved video takes its
                    // sorted place among the images.
                    Collections.sort(mAttachments.mAttachmentImg);
                }
            }
        }
        return this;
    }

    public PostReply() {
    }

    /**
     * Holds the three attachment lists. Each may be null when the JSON omits it, and the
     * typed-list calls below carry that null through a Parcel.
     */
    public static class Attachments implements Parcelable {

        @SerializedName("attachment_img")
        public List<PostAttachment> mAttachmentImg;
        @SerializedName("attachment_doc")
        public List<PostAttachment> mAttachmentDoc;
        @SerializedName("attachment_kc_folder")
        public List<PostAttachmentFolder> mAttachmentFolders;

        public Attachments() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order images, documents, folders must match the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(mAttachmentImg);
            dest.writeTypedList(mAttachmentDoc);
            dest.writeTypedList(mAttachmentFolders);
        }

        protected Attachments(Parcel in) {
            this.mAttachmentImg = in.createTypedArrayList(PostAttachment.CREATOR);
            this.mAttachmentDoc = in.createTypedArrayList(PostAttachment.CREATOR);
            this.mAttachmentFolders = in.createTypedArrayList(PostAttachmentFolder.CREATOR);
        }

        public static final Parcelable.Creator<Attachments> CREATOR = new Parcelable.Creator<Attachments>() {
            @Override
            public Attachments createFromParcel(Parcel source) {return new Attachments(source);}

            @Override
            public Attachments[] newArray(int size) {return new Attachments[size];}
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores the class name before the object, and a null user, attachments or
     * location comes back as null from readParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPostId);
        dest.writeString(this.mCommentId);
        dest.writeString(this.mCommentMessage);
        dest.writeString(this.mReplyId);
        dest.writeString(this.mReplyMessage);
        dest.writeParcelable(this.mReplyUser, flags);
        dest.writeString(this.mCreateTime);
        dest.writeParcelable(this.mAttachments, flags);
        dest.writeInt(this.mMark);
        dest.writeString(this.mSource);
        // The boolean is stored as one byte, 1 or 0; the constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mCreateUser, flags);
        dest.writeParcelable(this.location, flags);
    }

    protected PostReply(Parcel in) {
        this.mPostId = in.readString();
        this.mCommentId = in.readString();
        this.mCommentMessage = in.readString();
        this.mReplyId = in.readString();
        this.mReplyMessage = in.readString();
        // readParcelable uses the given class loader to find the class named in the stream for
        // this nested object.
        this.mReplyUser = in.readParcelable(Contact.class.getClassLoader());
        this.mCreateTime = in.readString();
        this.mAttachments = in.readParcelable(Attachments.class.getClassLoader());
        this.mMark = in.readInt();
        this.mSource = in.readString();
        this.canDelete = in.readByte() != 0;
        this.mCreateUser = in.readParcelable(Contact.class.getClassLoader());
        this.location = in.readParcelable(UpLoadLocation.class.getClassLoader());
    }

    public static final Parcelable.Creator<PostReply> CREATOR = new Parcelable.Creator<PostReply>() {
        @Override
        public PostReply createFromParcel(Parcel source) {return new PostReply(source);}

        @Override
        public PostReply[] newArray(int size) {return new PostReply[size];}
    };
}
