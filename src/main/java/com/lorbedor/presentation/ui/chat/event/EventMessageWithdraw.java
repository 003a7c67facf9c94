/*
 * Pairs a private message entity with whether its withdrawal succeeded; both fields are public and
 * set by the constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * Result of withdrawing a private message.
 */
public class EventMessageWithdraw {
    public boolean success;
    public SessionMsgEntity entity;

    public EventMessageWithdraw(boolean success, SessionMsgEntity entity) {
        this.success = success;
        this.entity = entity;
    }
}
