/*
 * Declares a lifecycle pair (init and destroy), posting one notification built from a PushEntity,
 * and clearing notifications keyed by an int redirect type. The remaining four methods take chat
 * events about unread state and notification clearing, each as its own handler.
 */
package com.lorbedor.presentation.util.notification;

import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.util.push.PushEntity;

/**
 * Shows the notifications of pushed messages and clears them once they were read.
 */
public interface INotificationManager {

    void init();

    void showNotification(PushEntity pushEntity);

    void clearNotification(int pushRedirectType);

    /**
     * The extra notificationId narrows the clear to a single notification within that redirect
     * type.
     */
    void clearNotification(int pushRedirectType, int notificationId);

    void destroy();

    void onEventClearUnRead(EventClearUnRead event);

    void onEventNotificationClear(EventNotificationClear event);

    void onEventClearAllUnRead(EventClearAllUnRead event);

    void onEventSendClearUnRead(EventSendClearUnRead event);
}
