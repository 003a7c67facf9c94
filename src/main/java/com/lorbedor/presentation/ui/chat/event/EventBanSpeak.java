package com.lorbedor.presentation.ui.chat.event;

/**
 * Speech has been forbidden in a group.
 */
public class EventBanSpeak {
    public String gid;

    public EventBanSpeak(String gid) {
        this.gid = gid;
    }
}
