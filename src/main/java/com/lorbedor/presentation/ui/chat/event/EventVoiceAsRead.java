package com.lorbedor.presentation.ui.chat.event;

/**
 * A voice message has been played.
 */
public class EventVoiceAsRead {
    public String sessionId;
    public String messageId;

    public EventVoiceAsRead(String sessionId, String messageId) {
        this.sessionId = sessionId;
        this.messageId = messageId;
    }
}
