/*
 * Builds the fixed set of option entries offered when creating a task; each entry pairs an index
 * constant with an icon resource and a title looked up through the passed IResUtil. getHandles
 * returns the member, description and deadline entries in that order, and getHandlesNoDeadline
 * returns only the first two. Equality compares only the index, so entries of the same kind match
 * however they were built.
 */
package com.lorbedor.presentation.ui.task.view.util;

import android.support.annotation.NonNull;

import com.lorbedor.R;
import com.lorbedor.data.util.IResUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskCreateHandle {
    /**
     * The three indexes 1 to 3 tell the entries apart, and equals depends on each kind keeping a
     * distinct value.
     */
    public static final int HANDLE_INDEX_MEMBER = 1;
    public static final int HANDLE_INDEX_DESCRIPTION = 2;
    public static final int HANDLE_INDEX_DEADLINE = 3;
    public int index;
    public int imgRes;
    public String title;

    @NonNull
    public static List<TaskCreateHandle> getHandles(IResUtil resUtil) {
        List<TaskCreateHandle> handleList = new ArrayList<>();
        handleList.add(getMemberHandle(resUtil));
        handleList.add(getDescriptionHandle(resUtil));
        handleList.add(getDeadlineHandle(resUtil));
        return handleList;
    }

    @NonNull
    public static List<TaskCreateHandle> getHandlesNoDeadline(IResUtil resUtil) {
        List<TaskCreateHandle> handleList = new ArrayList<>();
        handleList.add(getMemberHandle(resUtil));
        handleList.add(getDescriptionHandle(resUtil));
        return handleList;
    }

    @NonNull
    public static TaskCreateHandle getMemberHandle(IResUtil resUtil) {
        TaskCreateHandle handle = new TaskCreateHandle();
        handle.index = HANDLE_INDEX_MEMBER;
        handle.imgRes = R.drawable.ic_contacts_group;
        handle.title = resUtil.getString(R.string.task_joiner);
        return handle;
    }

    @NonNull
    public static TaskCreateHandle getDescriptionHandle(IResUtil resUtil) {
        TaskCreateHandle handle = new TaskCreateHandle();
        handle.index = HANDLE_INDEX_DESCRIPTION;
        handle.imgRes = R.drawable.ic_task_task_description;
        handle.title = resUtil.getString(R.string.description);
        return handle;
    }

    @NonNull
    public static TaskCreateHandle getDeadlineHandle(IResUtil resUtil) {
        TaskCreateHandle handle = new TaskCreateHandle();
        handle.index = HANDLE_INDEX_DEADLINE;
        handle.imgRes = R.drawable.ic_date;
        handle.title = resUtil.getString(R.string.task_set_time);
        return handle;
    }

    @Override
    public boolean equals(Object o) {
        // Title and imgRes are ignored, so List.contains or indexOf finds an entry by kind alone;
        // for example, any handle with index 2 equals the result of getDescriptionHandle.
        return o != null && o instanceof TaskCreateHandle && index == ((TaskCreateHandle) o).index;
    }
}
