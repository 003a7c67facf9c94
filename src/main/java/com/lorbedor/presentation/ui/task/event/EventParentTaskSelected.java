package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

/**
 * Carries the parent task picked for mFromTask back to the screen of type mFromClass; a null
 * parent means the current one was removed.
 */
public class EventParentTaskSelected {
    public Class mFromClass;
    public Task mFromTask;
    public Task selectedParentTask;

    public EventParentTaskSelected(Class fromClass, Task fromTask, Task selectedParentTask) {
        mFromClass = fromClass;
        mFromTask = fromTask;
        this.selectedParentTask = selectedParentTask;
    }
}
