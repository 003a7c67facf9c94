package com.lorbedor.presentation.util.kf5.event;

/**
 * Posted when a customer service push arrived: 99997 for a chat message, 99998 for a feedback
 * ticket reply.
 */
public class EventKf5NewMessage {
    public final int type;

    public EventKf5NewMessage(int type) {
        this.type = type;
    }
}
