/*
 * Pairs a discussion message, its author and its time with one attached file, and parcels those
 * four fields in a fixed order. It exposes the file through the IPreviewModel getters. Each getter
 * reads straight from the attachment field, so that field has to be set before any of them is
 * called.
 */
package com.lorbedor.data.model.net.discussion;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.dalteza.utils.FileUtil;

public class DiscussionAttachment implements  Parcelable, IPreviewModel {

    @SerializedName("createAccount")
    public Contact        createAccount ;
    @SerializedName("message")
    public String         message;
    @SerializedName("createTime")
    public String         createTime;
    @SerializedName("attachment")
    public TaskAttachment attachment;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these back in the same order, so both sides must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.createAccount, flags);
        dest.writeString(this.message);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.attachment, flags);
    }

    public DiscussionAttachment() {
    }

    protected DiscussionAttachment(Parcel in) {
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.message = in.readString();
        this.createTime = in.readString();
        this.attachment = in.readParcelable(TaskAttachment.class.getClassLoader());
    }

    /**
     * Rebuilds instances for the framework through the protected Parcel constructor; newArray only
     * allocates empty slots.
     */
    public static final Parcelable.Creator<DiscussionAttachment> CREATOR = new Parcelable.Creator<DiscussionAttachment>() {
        @Override
        public DiscussionAttachment createFromParcel(Parcel source) {
            return new DiscussionAttachment(source);
        }

        @Override
        public DiscussionAttachment[] newArray(int size) {
            return new DiscussionAttachment[size];
        }
    };

    @NonNull
    @Override
    public String getOriginUrl() {
        // Link files report their stored link URL, while other files report their full original
        // path. The choice rests on FileUtil.isLinkFile applied to the name from getFileName.
        return FileUtil.isLinkFile(getFileName()) ? attachment.originLinkUrl : attachment.mOriginalFileFullPath;
    }

    @NonNull
    @Override
    public String getFileName() {
        return attachment.mFileName;
    }

    @Override
    public long getFileSize() {
        return attachment.mFileSize;
    }

    /**
     * Returns the permission flag exactly as stored on the attachment, as allowPreview does;
     * neither combines it with any other rule.
     */
    @Override
    public boolean allowDownload() {
        return attachment.mAllowDown;
    }

    @Override
    public boolean allowPreview() {
        return attachment.mAllowView;
    }

    @Override
    public boolean isKnowledge() {
        return attachment.mIsKnowledge;
    }

    @Override
    public String getNodeId() {
        return attachment.mNodeId;
    }

    @Override
    public String getFileId() {
        return attachment.mFileId;
    }
}
