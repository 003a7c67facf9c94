/*
 * Pairs a task id with tag view models and hands back the underlying TaskTag data in sorted order.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventSetTaskTag {
    private List<TaskTagVM> mTagVMList;
    private String mTaskId;

    public EventSetTaskTag(String taskId, List<TaskTagVM> tagVMList) {
        mTaskId = taskId;
        mTagVMList = tagVMList;
    }

    public List<TaskTag> getTagList() {
        List<TaskTag> tagList = new ArrayList<>();
        // Sorts the list passed to the constructor in place, so the caller's list order changes
        // too; TaskTagVM's natural ordering decides the result order.
        Collections.sort(mTagVMList);
        for (TaskTagVM tagVM : mTagVMList) {
            tagList.add(tagVM.getData());
        }
        return tagList;
    }

    public boolean check(String taskId) {
        return TextUtils.equals(taskId, mTaskId);
    }
}
