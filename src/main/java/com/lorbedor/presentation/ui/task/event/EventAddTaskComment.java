package com.lorbedor.presentation.ui.task.event;

/**
 * Posted when a comment has been added to a task, so the task detail screen can update its comment count.
 */
public class EventAddTaskComment {
}
