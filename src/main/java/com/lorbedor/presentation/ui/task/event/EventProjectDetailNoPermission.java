package com.lorbedor.presentation.ui.task.event;

/**
 * Posted when the project of a task can no longer be opened by the current user.
 */
public class EventProjectDetailNoPermission {
}
