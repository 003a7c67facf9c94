package com.lorbedor.data.model.net.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's comments and replies.
 */
public class PostRepliedByMeData {
    @SerializedName("list")
    public List<PostRepliedByMe> mPostRepliedByMeList;

    @SerializedName("has_more")
    public boolean hasMore;
}
