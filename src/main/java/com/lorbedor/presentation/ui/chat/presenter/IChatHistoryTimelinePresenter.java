/*
 * Contract for a chat history timeline that starts at one message and pages toward older or newer
 * messages from a given message id.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.ArrayList;

public interface IChatHistoryTimelinePresenter extends IChatBasePresenter {

    void initData(SessionMsgEntity sessionMsgEntity);

    /**
     * isFront picks which direction to page from cid, older or newer.
     */
    void getMoreData(String cid, boolean isFront);

    boolean hasMoreDataBefore();

    boolean hasMoreDataAfter();

    void getReferMsgPosition(final String id, final ArrayList<SessionMsgEntity> list);
}
