package com.lorbedor.presentation.ui.task.event;

/**
 * Posted by the project filter panels to ask the screen that holds them to close its filter drawer.
 */
public class EventCloseFilterDrawer {
}
