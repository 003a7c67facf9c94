/*
 * Wraps TaskClassify records as expandable parent rows for the expand-drag list library, exposing
 * each record's tasks as its children and choosing its initial expansion from the classify value.
 */
package com.lorbedor.presentation.ui.task.model;

import android.annotation.SuppressLint;

import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.domain.viewdata.base.vm.IViewModel;

import java.util.ArrayList;
import java.util.List;

public class TaskClassifyVM extends ParentListItem implements IViewModel<TaskClassify> {

    public TaskClassify mTaskClassify;

    /**
     * Builds one wrapper per input record, in the same order. An empty list yields an empty result
     * and a null list throws.
     */
    public static List<TaskClassifyVM> getTaskClassifyVMByTaskClassifyList(List<TaskClassify> taskClassifyList) {
        List<TaskClassifyVM> taskClassifyVMList = new ArrayList<>();
        for (TaskClassify taskClassify : taskClassifyList) {
            TaskClassifyVM taskClassifyVM = new TaskClassifyVM();
            taskClassifyVM.mTaskClassify = taskClassify;
            taskClassifyVMList.add(taskClassifyVM);
        }
        return taskClassifyVMList;
    }

    /**
     * Requires mTaskClassify to be set first.
     */
    public List<?> getChildItemList() {
        return mTaskClassify.tasks;
    }

    @SuppressLint("SwitchIntDef")
    public boolean isInitiallyExpanded() {
        boolean initiallyExpanded;
        // Values 0 and 1 start expanded; every other classify value starts collapsed.
        switch (mTaskClassify.classify) {
            case 0:
            case 1:
                initiallyExpanded = true;
                break;
            default:
                initiallyExpanded = false;
                break;
        }
        return initiallyExpanded;
    }

    /**
     * Returns true whatever record is wrapped.
     */
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public TaskClassify getData() {
        return mTaskClassify;
    }

    @Override
    public void setData(TaskClassify taskClassify) {
        mTaskClassify = taskClassify;
    }
}
