package com.lorbedor.presentation.util.kf5.event;

/**
 * Posted when the unread flags of the customer service chat or feedback changed.
 */
public class EventKf5NotifyUpdate {
}
