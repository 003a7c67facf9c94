package com.lorbedor.presentation.ui.task.event;

/**
 * Posted when the parent-task list closes, whether or not a parent task was chosen.
 */
public class EventCloseTaskParent {
}
