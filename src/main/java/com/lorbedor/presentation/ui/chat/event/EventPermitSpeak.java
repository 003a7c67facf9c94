package com.lorbedor.presentation.ui.chat.event;

/**
 * Speech is allowed again in a group.
 */
public class EventPermitSpeak {
    public String gid;

    public EventPermitSpeak(String gid) {
        this.gid = gid;
    }
}
