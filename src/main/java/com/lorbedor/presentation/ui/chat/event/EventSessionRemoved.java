package com.lorbedor.presentation.ui.chat.event;

/**
 * A session was removed from the list.
 */
public class EventSessionRemoved {
    public int type;
    public String id;

    public EventSessionRemoved(int type, String id) {
        this.type = type;
        this.id = id;
    }
}
