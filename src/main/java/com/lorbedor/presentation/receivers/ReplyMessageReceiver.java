/*
 * Sends text typed into a notification's inline reply as a chat message. onReceive acts only when
 * RemoteInput results exist, the reply under KEY_REPLY is non-empty and an ApplicationComponent is
 * available. With a session present it connects the socket, builds a text message, sends it and
 * clears the session's unread state. In every such case it then clears the notification.
 */
package com.lorbedor.presentation.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;
import android.text.TextUtils;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.receivers.common.BaseBroadcastReceiver;

public class ReplyMessageReceiver extends BaseBroadcastReceiver {
    /**
     * The reply is read from the RemoteInput results under this key, so the notification's
     * RemoteInput must use the same key. Otherwise the reply reads as null and nothing is sent.
     */
    public static final String KEY_REPLY= "key_reply";

    public static final String KEY_NOTIFICATION_ID="notification_id";
    public static final String KEY_SESSION="session";
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        // A null bundle means the intent carries no remote-input results, so the broadcast is
        // ignored entirely and the notification stays.
        if (remoteInput != null) {
            int notificationId=intent.getIntExtra(KEY_NOTIFICATION_ID,-1);
            CharSequence reply=remoteInput.getCharSequence(KEY_REPLY);
            Session session= intent.getParcelableExtra(KEY_SESSION);
            ApplicationComponent applicationComponent = getApplicationComponent(context);
            if(!TextUtils.isEmpty(reply)&&applicationComponent!=null){
                if(session!=null) {
                    // connect is called before the message is built and sent, the same order
                    // MakeReadReceiver uses.
                    applicationComponent.socketManager().connect(false);
                    SessionMsgEntity msgEntity= applicationComponent.socketManager().generateTextMessage(session, reply.toString());
                    applicationComponent.socketManager().sendMessage(msgEntity,false,"");
                    applicationComponent.socketManager().clearUnread(session);
                }
                // The notification is cleared even when no session is attached, so a non-empty
                // reply always dismisses it, even if nothing was sent.
                applicationComponent.notificationManager().clearNotification(1,notificationId);
            }
        }
    }
}
