package com.lorbedor.presentation.ui.chat.event;

/**
 * Clears the notifications of one kind ("post", "task", "system", ...).
 */
public class EventNotificationClear {
    public String type;

    public EventNotificationClear(String type) {
        this.type = type;
    }
}
