package com.lorbedor.presentation.ui.task.event;

/**
 * Asks the task lists to reload.
 */
public class EventRefreshTaskList {
}
