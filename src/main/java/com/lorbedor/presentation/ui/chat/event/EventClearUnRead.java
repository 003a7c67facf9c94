package com.lorbedor.presentation.ui.chat.event;

/**
 * The session with this id (or system id such as "task") has been read.
 */
public class EventClearUnRead {
    public String id;

    public EventClearUnRead(String id) {
        this.id = id;
    }
}
