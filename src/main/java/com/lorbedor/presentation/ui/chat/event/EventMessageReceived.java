/*
 * Wraps the local entity of an incoming private message in one public field set by the
 * constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * A private message arrived.
 */
public class EventMessageReceived {
    public SessionMsgEntity entity;

    public EventMessageReceived(SessionMsgEntity entity) {
        this.entity = entity;
    }
}
