/*
 * Pairs a group message entity with whether its withdrawal succeeded; both fields are public and
 * set by the constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * Result of withdrawing a group message.
 */
public class EventGroupMessageWithdraw {
    public boolean success;
    public SessionMsgEntity entity;

    public EventGroupMessageWithdraw(boolean success, SessionMsgEntity entity) {
        this.success = success;
        this.entity = entity;
    }
}
