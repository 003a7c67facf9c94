package com.lorbedor.presentation.ui.task.event;

/**
 * Posted when the current user has left a task.
 */
public class EventTaskExited {
    public String taskId;

    public EventTaskExited(String taskId) {
        this.taskId = taskId;
    }
}
