package com.lorbedor.presentation.util.kf5;

import android.app.Activity;

import com.lorbedor.presentation.util.kf5.event.EventKF5ChatActivityCreated;
import com.lorbedor.presentation.util.kf5.event.EventKf5FeedbackListActivityCreated;
import com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage;

/**
 * The customer service (KF5): its chat, feedback tickets and help center, and the unread flags
 * of the chat and the feedback replies.
 */
public interface IKF5Manager {

    void init();

    void login();

    void logout();

    void gotoKF5ChatActivity(Activity activity);

    void gotoFeedBackActivity(Activity activity, boolean fromHelpCenter);

    void gotoFeedBackListActivity(Activity activity);

    void gotoHelpCenterActivity(Activity activity, int type);

    /**
     * Feedback is answered by email, so the user needs one bound before writing.
     */
    boolean checkBindEmail();

    void showEmailBindDialog(Activity activity);

    void onEventKf5NewMessage(EventKf5NewMessage event);

    void onEventKf5FeedbackListActivityResumed(EventKf5FeedbackListActivityCreated event);

    void onEventKF5ChatActivityCreated(EventKF5ChatActivityCreated event);
}
