package com.lorbedor.presentation.ui.chat.event;

/**
 * A member is no longer admin of a group.
 */
public class EventGroupAdminRemoved {
    public String gid;
    public String accountId;

    public EventGroupAdminRemoved(String gid, String accountId) {
        this.gid = gid;
        this.accountId = accountId;
    }
}
