package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import rx.Observable;

/**
 * What the chat message lists share: the session they show, voice playback and the knowledge
 * node behind a file card.
 */
public interface IChatBasePresenter extends IPresenter {

    void setSession(Session session);

    /**
     * Plays a voice message, downloading it first when its url is remote.
     */
    void playAudio(SessionMsgEntity data);

    Observable<Node> getNode(String entityId);
}
