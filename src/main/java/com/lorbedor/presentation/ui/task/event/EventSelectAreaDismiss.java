package com.lorbedor.presentation.ui.task.event;

/**
 * Posted when an area has been picked on the last level and the area picker should close.
 */
public class EventSelectAreaDismiss {
}
