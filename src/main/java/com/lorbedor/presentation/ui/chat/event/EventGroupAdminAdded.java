package com.lorbedor.presentation.ui.chat.event;

/**
 * A member became admin of a group.
 */
public class EventGroupAdminAdded {
    public String gid;
    public String accountId;

    public EventGroupAdminAdded(String gid, String accountId) {
        this.gid = gid;
        this.accountId = accountId;
    }
}
