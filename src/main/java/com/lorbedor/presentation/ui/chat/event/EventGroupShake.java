package com.lorbedor.presentation.ui.chat.event;

/**
 * A group was shaken, so it shows as new activity.
 */
public class EventGroupShake {
    public String gid;

    public EventGroupShake(String gid) {
        this.gid = gid;
    }
}
