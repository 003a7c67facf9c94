/*
 * One of the user's comments or replies as Gson reads it, with its author, attachments, an
 * optional reply and a short view of the post it sits under.
 */
package com.lorbedor.data.model.net.post;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

/**
 * A comment or reply the user made on a post.
 */
public class PostRepliedByMe {
    @SerializedName("post_id")
    public String mPostId;

    @SerializedName("comment_id")
    public String mCommentId;

    @SerializedName("comment_message")
    public String mCommentMessage;

    @SerializedName("create_user")
    public Contact mCreateUser;

    @SerializedName("create_time")
    public String mCreateTime;

    @SerializedName("app_source")
    public String mAppSource;

    @SerializedName("attachments")
    public PostReply.Attachments mAttachments;

    @SerializedName("is_reply_post")
    public boolean isReplyPost;

    @SerializedName("reply")
    public PostReply mReply;

    @SerializedName("post")
    public RepliedPost mPost;

    /**
     * The post that was commented on.
     */
    public static class RepliedPost {
        @SerializedName("reply_account")
        public Contact mReplyAccount;

        @SerializedName("post_message")
        public String mPostMessage;
    }
}
