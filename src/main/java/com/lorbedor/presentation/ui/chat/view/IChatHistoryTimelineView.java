package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.List;

public interface IChatHistoryTimelineView extends IChatBaseView {

    void renderData(List<SessionMsgEntity> msgEntities);

    /**
     * isCanBack tells on which side of the list the messages belong.
     */
    void addData(List<SessionMsgEntity> msgEntities, boolean isCanBack);

    void scrollToReferMsg(int position);
}
