package com.lorbedor.presentation.ui.chat.event;

/**
 * A member was removed from a group.
 */
public class EventGroupMemberRemoved {
    public String gid;
    public String accountId;

    public EventGroupMemberRemoved(String gid, String accountId) {
        this.gid = gid;
        this.accountId = accountId;
    }
}
