package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.Session;

/**
 * The current user was added to a new group.
 */
public class EventNewGroup {
    public Session session;

    public EventNewGroup(Session session) {
        this.session = session;
    }
}
