/*
 * Holds one TaskFilter, annotated non-null at construction; unlike most of these events it is not
 * Parcelable.
 */
package com.lorbedor.presentation.ui.task.event;

import android.support.annotation.NonNull;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

public class RefreshProjectTaskListByFilter {
    public TaskFilter mTaskFilter;

    public RefreshProjectTaskListByFilter(@NonNull TaskFilter taskFilter) {
        mTaskFilter = taskFilter;
    }
}
