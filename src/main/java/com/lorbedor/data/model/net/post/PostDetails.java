/*
 * Groups what a post carries besides its text, read by Gson and passed through a Parcel in a fixed
 * order: the three lists first, then link, video and vote. The IsEmpty checks treat null and empty
 * alike, and Post relies on them to pick what a card shows.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * What a post carries besides its text: pictures and videos, documents, folders, a link, a video or a vote.
 */
public class PostDetails implements Parcelable {
    @SerializedName("pics")
    public List<PostAttachment> pics;

    @SerializedName("docs")
    public List<PostAttachment> docs;

    @SerializedName("attachment_kc_folder")
    public List<PostAttachmentFolder> attachmentFolders;

    @SerializedName("link")
    public PostLink postLink;

    @SerializedName("video")
    public PostVideo postVideo;

    @SerializedName("vote")
    public PostVote postVote;

    public PostDetails() {
    }

    /**
     * Lists written as null come back null and absent parcelables come back null, matching what
     * Gson leaves when a key is missing.
     */
    protected PostDetails(Parcel in) {
        this.pics = in.createTypedArrayList(PostAttachment.CREATOR);
        this.docs = in.createTypedArrayList(PostAttachment.CREATOR);
        this.attachmentFolders = in.createTypedArrayList(PostAttachmentFolder.CREATOR);
        this.postLink = in.readParcelable(PostLink.class.getClassLoader());
        this.postVideo = in.readParcelable(PostVideo.class.getClassLoader());
        this.postVote = in.readParcelable(PostVote.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.pics);
        dest.writeTypedList(this.docs);
        dest.writeTypedList(this.attachmentFolders);
        dest.writeParcelable(this.postLink, flags);
        dest.writeParcelable(this.postVideo, flags);
        dest.writeParcelable(this.postVote, flags);
    }

    public static final Creator<PostDetails> CREATOR = new Creator<PostDetails>() {
        @Override
        public PostDetails createFromParcel(Parcel source) {
            return new PostDetails(source);
        }

        @Override
        public PostDetails[] newArray(int size) {
            return new PostDetails[size];
        }
    };

    /**
     * Post.getFirstShowAttachment checks this before taking the first picture, so it never indexes
     * an empty list.
     */
    public boolean picsIsEmpty() {
        return pics == null || pics.isEmpty();
    }

    public boolean docsIsEmpty() {
        return docs == null || docs.isEmpty();
    }

    public boolean attachmentFoldersIsEmpty() {
        return attachmentFolders == null || attachmentFolders.isEmpty();
    }

    /**
     * The pictures and videos, in one list for the preview; null when there are none.
     */
    public ArrayList<PostAttachment> getPicAndVideoAttachment() {
        // Returns a fresh ArrayList copy, so changing it leaves pics alone; it gives null rather
        // than an empty list when there are no pictures, so callers must check.
        return picsIsEmpty() ? null : new ArrayList<>(pics);
    }
}
