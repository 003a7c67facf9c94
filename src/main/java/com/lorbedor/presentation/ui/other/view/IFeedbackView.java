package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;

import org.greenrobot.eventbus.Subscribe;

/**
 * View of the feedback screen; it redraws its badges when a new feedback reply arrives.
 */
public interface IFeedbackView extends IBaseView {

    void refreshNotifyView();

    @Subscribe
    void onEventKf5NotifyUpdate(EventKf5NotifyUpdate event);
}
