package com.lorbedor.presentation.ui.task.event;

/**
 * Posted after a custom control value of a task has been saved, so task boards can reload.
 */
public class EventModifyControlValue {
}
