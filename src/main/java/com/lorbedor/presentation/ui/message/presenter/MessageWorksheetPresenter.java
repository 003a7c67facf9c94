/*
 * Serves the worksheet inbox through MessageBasePresenter, supplying the WorksheetAll default load
 * type, the WORKSHEET session id and a worksheet page loader; its view is the plain
 * IMessageBaseView.
 */
package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;

import java.util.List;

import rx.Observable;

public class MessageWorksheetPresenter extends MessageBasePresenter<IMessageBaseView<MessageWorksheet>, MessageWorksheet> implements IMessageBasePresenter {

    public MessageWorksheetPresenter(MessageViewData messageViewData, IChatDataSource chatDataSource) {
        super(messageViewData, chatDataSource);
    }

    @Override
    protected int getDefaultLoadType() {
        return MessageBase.LoadType.WorksheetAll;
    }

    @Override
    protected String getSessionId() {
        return Session.SystemId.WORKSHEET;
    }

    @Override
    protected Observable<List<MessageWorksheet>> loadMessages(int index, int size) {
        // Argument order differs from the other loaders: a false flag comes first, then the
        // favorite flag before the load type, then index and size.
        return mMessageViewData.getInboxWorksheet(false, mIsFavorite, mLoadType, index, size);
    }
}
