package com.lorbedor.presentation.ui.task.event;

/**
 * Posted when the task tag screen closes, whether or not any tag was saved.
 */
public class EventCloseTaskTag {
}
