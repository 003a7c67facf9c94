package com.lorbedor.presentation.ui.share.event;

import com.lorbedor.data.model.local.chat.Session;

/**
 * Posted sticky after content shared in from another app was sent. mType tells where it went:
 * 0 and 1 a post or task, 2 one chat (mSession), 3 several chats, 4 a saved link.
 */
public class ShareSuccessEvent {
    public int mType;
    public String mId;
    public Session mSession;

    public ShareSuccessEvent(int type, String id, Session session) {
        mType = type;
        mId = id;
        mSession = session;
    }
}
