package com.lorbedor.presentation.ui.task.model;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

/**
 * One tag of a task as sent in the tags_json of save_task_tags: its id (empty for a tag typed in
 * just now) and its name.
 */
public class SendTaskTag
{
    @SerializedName("tag_id")
    public String tagId;

    @SerializedName("tag_name")
    public String tagName;

    public SendTaskTag(TaskTagVM taskTagVM)
    {
        tagId = taskTagVM.getTagId();
        tagName = taskTagVM.getTagName();
    }
}
