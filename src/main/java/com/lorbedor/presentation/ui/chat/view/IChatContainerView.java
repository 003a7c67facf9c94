/*
 * Lists the EventBus subscriber methods a group chat container implements, one per event type:
 * notice changed, share success, group renamed and group message received.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A screen that holds a group chat and follows the group's notice, name and messages.
 */
public interface IChatContainerView extends IBaseView {

    @Subscribe
    void onEventGroupNoticeChanged(EventGroupNoticeChanged event);

    /**
     * POSTING runs the handler on the thread that posts the event. Sticky means a
     * ShareSuccessEvent posted with postSticky before registration is still delivered when the
     * container registers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    void onShareSuccess(ShareSuccessEvent event);

    @Subscribe
    void onEventGroupRenamed(EventGroupRenamed event);

    @Subscribe
    void onEventGroupMessageReceived(EventGroupMessageReceived event);
}
