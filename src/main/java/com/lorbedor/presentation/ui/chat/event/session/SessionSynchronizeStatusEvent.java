package com.lorbedor.presentation.ui.chat.event.session;

/**
 * The synchronize status of a session changed (Session.SynchronizeStatus).
 */
public class SessionSynchronizeStatusEvent {
    public String sessionId;
    public int status;

    public SessionSynchronizeStatusEvent(String sessionId, int status) {
        this.sessionId = sessionId;
        this.status = status;
    }
}
