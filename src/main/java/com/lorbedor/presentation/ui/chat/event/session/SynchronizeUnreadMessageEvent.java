package com.lorbedor.presentation.ui.chat.event.session;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * Progress of synchronizing the unread messages of a session: status is a
 * Session.SynchronizeStatus (0 while syncing, 1 once done) and mMsgEntity the newest synchronized
 * message.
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
