/*
 * Serves the post inbox: MessageBasePresenter does paging and filtering, and this subclass gives
 * it the PostAll default load type, the POST session id and a loader over
 * MessageViewData.getInboxPostMessage.
 */
package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessagePostView;

import java.util.List;

import rx.Observable;

public class MessagePostPresenter extends MessageBasePresenter<IMessagePostView, MessagePost> implements IMessagePostPresenter {

    public MessagePostPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        super(messageViewData, chatDataSource);
    }

    @Override
    protected int getDefaultLoadType() {
        return MessageBase.LoadType.PostAll;
    }

    @Override
    protected String getSessionId() {
        return Session.SystemId.POST;
    }

    @Override
    protected Observable<List<MessagePost>> loadMessages(int index, int size) {
        // Argument order is load type, favorite flag, then index and size; the current filter
        // values are read each time a page is asked for.
        return mMessageViewData.getInboxPostMessage(mLoadType, mIsFavorite, index, size);
    }
}
