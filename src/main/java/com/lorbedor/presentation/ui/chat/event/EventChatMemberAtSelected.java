package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.Session;

/**
 * A group member was picked for an @ mention in the given session.
 */
public class EventChatMemberAtSelected {
    public Session session;
    public String accountId;
    public String name;

    public EventChatMemberAtSelected(Session session, String accountId, String name) {
        this.session = session;
        this.accountId = accountId;
        this.name = name;
    }
}
