package com.lorbedor.data.model.net.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Where a post can be sent: common groups, personal groups and projects.
 */
public class PostSelectableRange {
    @SerializedName("common_groups")
    public List<PostGroup> commonRange;

    @SerializedName("personal_groups")
    public List<PostGroup> personalGroup;

    @SerializedName("projects")
    public List<PostProject> projectList;
}
