package com.lorbedor.presentation.ui.chat.event;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * The upload progress of a file message changed; the entity carries the new percent.
 */
public class EventChatMessageUploadProgressUpdated {
    public SessionMsgEntity entity;

    public EventChatMessageUploadProgressUpdated(SessionMsgEntity entity) {
        this.entity = entity;
    }
}
