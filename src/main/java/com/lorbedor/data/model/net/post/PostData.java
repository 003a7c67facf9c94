/*
 * One page of posts from the server; has_more tells whether another page follows.
 */
package com.lorbedor.data.model.net.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of posts.
 */
public class PostData {
    @SerializedName("list")
    public List<Post> mPostList;

    @SerializedName("has_more")
    public boolean hasMore;
}
