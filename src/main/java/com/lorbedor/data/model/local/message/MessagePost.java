/*
 * Adds a post and a reply object to the base inbox message. Both are nested in the Parcel after
 * the base fields with writeParcelable, which compiles only because Post and PostReply are
 * Parcelable.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostReply;

public class MessagePost extends MessageBase {
    @SerializedName("post")
    public Post post;
    @SerializedName("replyment")
    public PostReply replyment;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.post, flags);
        dest.writeParcelable(this.replyment, flags);
    }

    public MessagePost() {
    }

    /**
     * Reads post and then replyment, each with its own class loader, in the order writeToParcel
     * wrote them.
     */
    protected MessagePost(Parcel in) {
        super(in);
        this.post = in.readParcelable(Post.class.getClassLoader());
        this.replyment = in.readParcelable(PostReply.class.getClassLoader());
    }

    public static final Parcelable.Creator<MessagePost> CREATOR = new Parcelable.Creator<MessagePost>() {
        @Override
        public MessagePost createFromParcel(Parcel source) {
            return new MessagePost(source);
        }

        @Override
        public MessagePost[] newArray(int size) {
            return new MessagePost[size];
        }
    };
}
