package com.lorbedor.presentation.ui.chat.event;

/**
 * Notifications of a group were switched on or off.
 */
public class EventGroupNoticeChanged {
    public String gid;
    public boolean isPush;

    public EventGroupNoticeChanged(String gid, boolean isPush) {
        this.gid = gid;
        this.isPush = isPush;
    }
}
