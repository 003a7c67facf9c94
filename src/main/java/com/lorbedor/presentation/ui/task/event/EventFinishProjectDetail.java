package com.lorbedor.presentation.ui.task.event;

/**
 * Asks an open project detail screen to finish.
 */
public class EventFinishProjectDetail {
}
