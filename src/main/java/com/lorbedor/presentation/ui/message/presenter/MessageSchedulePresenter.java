/*
 * Serves the schedule inbox on top of MessageBasePresenter, supplying the ScheduleAll default load
 * type, the SCHEDULE session id and a page loader that also sends the app's version name.
 */
package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageScheduleView;

import java.util.List;

import rx.Observable;

public class MessageSchedulePresenter extends MessageBasePresenter<IMessageScheduleView, MessageSchedule> implements IMessageSchedulePresenter {

    public MessageSchedulePresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        super(messageViewData, chatDataSource);
    }

    @Override
    protected int getDefaultLoadType() {
        return MessageBase.LoadType.ScheduleAll;
    }

    @Override
    protected String getSessionId() {
        return Session.SystemId.SCHEDULE;
    }

    @Override
    protected Observable<List<MessageSchedule>> loadMessages(int index, int size) {
        // Unlike the post, task and system loaders, index and size come first here. The version
        // name is read from the view's context when the page is requested, so a view must be
        // attached by then.
        return mMessageViewData.getInboxScheduleMessage(index, size, mLoadType, mIsFavorite, false,
                PackageUtil.getVersionName(mView.context()));
    }
}
