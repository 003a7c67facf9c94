/*
 * Carries one feed item as Gson reads it and as Android passes it between components in a Parcel.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them. A nested
 * repost, the details and the location travel as their own parcelables, so a null in any of them
 * survives the trip. hasAttachments builds on getAttachmentnum, which sums the lists in
 * postDetails. getFirstShowAttachment picks the card preview and records its kind in
 * mFirstShowFileType, a value that is parcelled too.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.List;

/**
 * A post of the feed, or a comment or reply shown as one.
 */
public class Post implements Parcelable {
    @SerializedName("post_id")
    public String postId;

    @SerializedName("comment_id")
    public String commentId;

    /** The position of the post in the feed; the next page starts below it. */
    @SerializedName("auto_id")
    public long autoId;

    @SerializedName("post_type")
    public int postType;

    @SerializedName("user")
    public Contact user;

    @SerializedName("message")
    public String content;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("app_source")
    public String source;

    @SerializedName("details")
    public PostDetails postDetails;

    @SerializedName("repost")
    public Post repost;

    @SerializedName("is_comment")
    public boolean isComment;

    /**
     * Has no JSON name of its own, unlike its neighbours, but it still travels in the parcel.
     */
    public boolean isReplyByMe;

    @SerializedName("is_repost_delete")
    public boolean isRepostDelete;

    @SerializedName("delete_type")
    public int deleteType;

    @SerializedName("is_favorite")
    public boolean isFavorite;

    @SerializedName("is_like")
    public boolean isLike;

    @SerializedName("like_count")
    public int likeCount;

    @SerializedName("reply_count")
    public int replyCount;

    @SerializedName("location")
    public UpLoadLocation mLocation;

    @SerializedName("modular_id")
    public String modularId;

    @SerializedName("modular_name")
    public String modularName;

    @SerializedName("app_id")
    public int postAppId;

    @SerializedName("share_groups")
    public List<PostGroup> postShareGroup;

    @SerializedName("share_projects")
    public List<PostShareProject> postShareProject;

    /**
     * Kind of the attachment last picked by getFirstShowAttachment (2, 3 or 8); it stays 0 until
     * that call finds one and is kept across parcelling.
     */
    public int mFirstShowFileType;

    public Post() {
    }

    /**
     * Reads in the exact order writeToParcel writes; a new field must go at the same place in both
     * methods, or every later value is read from the wrong bytes.
     */
    protected Post(Parcel in) {
        this.postId = in.readString();
        this.commentId = in.readString();
        this.postType = in.readInt();
        this.user = in.readParcelable(Contact.class.getClassLoader());
        this.content = in.readString();
        this.createTime = in.readString();
        this.source = in.readString();
        this.postDetails = in.readParcelable(PostDetails.class.getClassLoader());
        // A repost is itself a Post, so this recurses through the same constructor; a repost
        // written as null comes back as null.
        this.repost = in.readParcelable(Post.class.getClassLoader());
        this.isComment = in.readByte() != 0;
        this.isReplyByMe = in.readByte() != 0;
        this.isRepostDelete = in.readByte() != 0;
        this.deleteType = in.readInt();
        this.isFavorite = in.readByte() != 0;
        this.isLike = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.replyCount = in.readInt();
        this.mLocation = in.readParcelable(UpLoadLocation.class.getClassLoader());
        this.modularId = in.readString();
        this.modularName = in.readString();
        this.postAppId = in.readInt();
        // A list written as null comes back as null, not empty, so callers still check before use.
        this.postShareGroup = in.createTypedArrayList(PostGroup.CREATOR);
        this.postShareProject = in.createTypedArrayList(PostShareProject.CREATOR);
        this.mFirstShowFileType = in.readInt();
        this.autoId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.postId);
        dest.writeString(this.commentId);
        dest.writeInt(this.postType);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.source);
        dest.writeParcelable(this.postDetails, flags);
        dest.writeParcelable(this.repost, flags);
        dest.writeByte(this.isComment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReplyByMe ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRepostDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.deleteType);
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.replyCount);
        dest.writeParcelable(this.mLocation, flags);
        dest.writeString(this.modularId);
        dest.writeString(this.modularName);
        dest.writeInt(this.postAppId);
        dest.writeTypedList(this.postShareGroup);
        dest.writeTypedList(this.postShareProject);
        dest.writeInt(this.mFirstShowFileType);
        dest.writeLong(this.autoId);
    }

    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    /**
     * Links, the postVideo object and votes are not counted, so a post with only those reports no
     * attachments.
     */
    public boolean hasAttachments() {
        return getAttachmentnum() > 0;
    }

    /**
     * The number of pictures, videos, documents and folders.
     */
    public int getAttachmentnum() {
        if (postDetails == null) {
            return 0;
        }
        // Each list adds its size only when present; for example 2 pics, 1 doc and a null folder
        // list give 3.
        int count = 0;
        if (postDetails.pics != null) count += postDetails.pics.size();
        if (postDetails.docs != null) count += postDetails.docs.size();
        if (postDetails.attachmentFolders != null) count += postDetails.attachmentFolders.size();
        return count;
    }

    /**
     * The attachment a card shows: the first picture or video, else the first document. Sets
     * mFirstShowFileType to 2 (picture), 8 (video) or 3 (document).
     */
    public PostAttachment getFirstShowAttachment() {
        // Sets mFirstShowFileType as a side effect; when null is returned the old value is left
        // untouched.
        if (postDetails == null) {
            return null;
        }
        // Pictures win over documents: with 1 pic and 4 docs the pic is returned, typed 2 or 8.
        if (!postDetails.picsIsEmpty()) {
            PostAttachment attachment = postDetails.pics.get(0);
            mFirstShowFileType = isVideo(attachment) ? 8 : 2;
            return attachment;
        }
        if (!postDetails.docsIsEmpty()) {
            mFirstShowFileType = 3;
            return postDetails.docs.get(0);
        }
        return null;
    }

    /**
     * Counts a file as video when its duration is positive or its lower-cased name ends in .mp4,
     * .mov or .3gp; for example "Clip.MOV" with duration 0 still counts. getFileName falls back to
     * "" rather than null, so the lower-casing always has a string.
     */
    private static boolean isVideo(PostAttachment attachment) {
        String name = attachment.getFileName().toLowerCase();
        return attachment.duration > 0 || name.endsWith(".mp4") || name.endsWith(".mov") || name.endsWith(".3gp");
    }
}
