/*
 * Serves the task inbox: MessageBasePresenter pages and filters, while this class fixes the
 * TaskAll default load type, the TASK session id and how a page is fetched.
 */
package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageTaskView;

import java.util.List;

import rx.Observable;

public class MessageTaskPresenter extends MessageBasePresenter<IMessageTaskView, MessageTask> implements IMessageTaskPresenter {

    public MessageTaskPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        super(messageViewData, chatDataSource);
    }

    @Override
    protected int getDefaultLoadType() {
        return MessageBase.LoadType.TaskAll;
    }

    @Override
    protected String getSessionId() {
        return Session.SystemId.TASK;
    }

    @Override
    protected Observable<List<MessageTask>> loadMessages(int index, int size) {
        // Passes load type, favorite flag, index and size, then the app's version name taken from
        // the view's context at request time, which needs the view attached.
        return mMessageViewData.getInboxTaskMessage(mLoadType, mIsFavorite, index, size,
                PackageUtil.getVersionName(mView.context()));
    }
}
