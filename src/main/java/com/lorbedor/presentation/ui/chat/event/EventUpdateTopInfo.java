package com.lorbedor.presentation.ui.chat.event;

/**
 * A session was pinned to, or unpinned from, the top of the list.
 */
public class EventUpdateTopInfo {
    public String sessionId;
    public boolean isTop;

    public EventUpdateTopInfo(String sessionId, boolean isTop) {
        this.sessionId = sessionId;
        this.isTop = isTop;
    }
}
