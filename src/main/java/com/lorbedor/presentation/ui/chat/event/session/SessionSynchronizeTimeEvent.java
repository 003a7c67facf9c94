package com.lorbedor.presentation.ui.chat.event.session;

/**
 * The time up to which a session is synchronized changed.
 */
public class SessionSynchronizeTimeEvent {
    public String sessionId;
    public String synchronizeTime;

    public SessionSynchronizeTimeEvent(String sessionId, String synchronizeTime) {
        this.sessionId = sessionId;
        this.synchronizeTime = synchronizeTime;
    }
}
