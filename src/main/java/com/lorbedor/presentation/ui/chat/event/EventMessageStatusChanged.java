package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * The send status of a message changed.
 */
public class EventMessageStatusChanged {
    public SessionMsgEntity entity;

    public EventMessageStatusChanged(SessionMsgEntity entity) {
        this.entity = entity;
    }
}
