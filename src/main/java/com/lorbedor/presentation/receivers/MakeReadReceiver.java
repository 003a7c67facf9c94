/*
 * Handles a broadcast that marks a chat session read. It asks the socket manager to connect,
 * clears the session's unread state when the intent carries a session, and then clears the
 * notification. Nothing happens when getApplicationComponent returns null.
 */
package com.lorbedor.presentation.receivers;

import android.content.Context;
import android.content.Intent;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.receivers.common.BaseBroadcastReceiver;

public class MakeReadReceiver extends BaseBroadcastReceiver {

    public static final String KEY_NOTIFICATION_ID="notification_id";
    public static final String KEY_SESSION="session";
    public static final String key_clear_read="clear_read";
    @Override
    public void onReceive(Context context, Intent intent) {
        ApplicationComponent applicationComponent = getApplicationComponent(context);
        if (applicationComponent != null) {
            applicationComponent.socketManager().connect(false);
            // A missing notification id defaults to -1, which is still passed to
            // clearNotification.
            int notificationId=intent.getIntExtra(KEY_NOTIFICATION_ID,-1);
            Session session= intent.getParcelableExtra(KEY_SESSION);
            if(session!=null) {
                applicationComponent.socketManager().clearUnread(session);
            }
            applicationComponent.notificationManager().clearNotification(1,notificationId);
        }
    }
}
