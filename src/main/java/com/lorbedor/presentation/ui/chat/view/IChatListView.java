package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The list of chat and system sessions.
 */
public interface IChatListView extends IBaseView {

    /**
     * hasMore is true when the local page was full, so a further page may exist.
     */
    void renderChatList(List<Session> sessions, boolean hasMore);

    void showSessionRemoveProgressDialog();

    void hideSessionRemoveProgressDialog();

    @Subscribe
    void onEventMessageWithdraw(EventMessageWithdraw event);

    @Subscribe
    void onEventGroupMessageWithdraw(EventGroupMessageWithdraw event);

    @Subscribe
    void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity event);

    @Subscribe
    void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity event);
}
