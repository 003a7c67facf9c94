package com.lorbedor.presentation.ui.cooperation.event;

/**
 * Posted when the tasks shown on the task card may have changed.
 */
public class EventRefreshTaskCard {
}
