package com.lorbedor.presentation.ui.chat.event.session;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * Progress of synchronizing the unread messages of a session; mMsgEntity is the newest one.
 */
public class SynchronizeUnreadMessageEvent {
    public String sessionId;
    public int status;
    public SessionMsgEntity mMsgEntity;

    public SynchronizeUnreadMessageEvent(String sessionId, int status, SessionMsgEntity msgEntity) {
        this.sessionId = sessionId;
        this.status = status;
        mMsgEntity = msgEntity;
    }
}
