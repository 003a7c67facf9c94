package com.lorbedor.presentation.ui.chat.event;

/**
 * The read state of this session has been sent to the server.
 */
public class EventSendClearUnRead {
    public String sessionId;

    public EventSendClearUnRead(String sessionId) {
        this.sessionId = sessionId;
    }
}
