/*
 * Wraps the newly appeared session in one public field set by the constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.Session;

/**
 * A new session appeared.
 */
public class EventNewSession {
    public Session session;

    public EventNewSession(Session session) {
        this.session = session;
    }
}
