/*
 * Wraps the local entity of an incoming group message in a public field that any receiver can read
 * or reassign.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * A group message arrived.
 */
public class EventGroupMessageReceived {
    public SessionMsgEntity entity;

    public EventGroupMessageReceived(SessionMsgEntity entity) {
        this.entity = entity;
    }
}
