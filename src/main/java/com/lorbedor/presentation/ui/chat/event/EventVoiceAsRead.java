package com.lorbedor.presentation.ui.chat.event;

/**
 * A voice message has been played, so its unread mark goes away.
 */
public class EventVoiceAsRead {
    public String messageId;

    public EventVoiceAsRead(String messageId) {
        this.messageId = messageId;
    }
}
