package com.lorbedor.presentation.ui.post.event;

import com.lorbedor.data.model.net.post.Post;

/**
 * Posted when the detail screen leaves a post changed or deleted.
 */
public class PostDetailChangeEvent {
    public Post mPost;
    public boolean isDelete;

    public PostDetailChangeEvent(Post post, boolean isDelete) {
        mPost = post;
        this.isDelete = isDelete;
    }
}
