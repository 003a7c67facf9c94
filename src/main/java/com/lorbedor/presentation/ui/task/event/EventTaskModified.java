package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Task;

/**
 * Carries a task after it has been edited, so lists showing it can update the row.
 */
public class EventTaskModified {
    public Task task;

    public EventTaskModified(Task task) {
        this.task = task;
    }
}
