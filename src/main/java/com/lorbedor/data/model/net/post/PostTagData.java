/*
 * The list of post tags returned by the server, read by Gson.
 */
package com.lorbedor.data.model.net.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Tags of posts.
 */
public class PostTagData {
    @SerializedName("list")
    public List<PostTag> mPostTagList;
}
