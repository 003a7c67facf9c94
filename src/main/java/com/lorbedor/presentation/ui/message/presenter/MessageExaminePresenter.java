/*
 * Fills the examine inbox by plugging three hooks into MessageBasePresenter: the Examine load type
 * as default, the HR system session id, and loadMessages, which asks MessageViewData for examine
 * messages.
 */
package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageExamineView;

import java.util.List;

import rx.Observable;

public class MessageExaminePresenter extends MessageBasePresenter<IMessageExamineView, MessageExamine> implements IMessageExaminePresenter {

    public MessageExaminePresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        super(messageViewData, chatDataSource);
    }

    @Override
    protected int getDefaultLoadType() {
        return MessageBase.LoadType.Examine;
    }

    @Override
    protected String getSessionId() {
        return Session.SystemId.HR;
    }

    /**
     * Each page request passes the inherited load type and favorite flag as they stand at call
     * time, so changing them affects the next page.
     */
    @Override
    protected Observable<List<MessageExamine>> loadMessages(int index, int size) {
        return mMessageViewData.getInboxExamineMessage(mLoadType, mIsFavorite, index, size);
    }
}
