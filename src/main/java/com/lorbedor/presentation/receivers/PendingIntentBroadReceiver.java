/*
 * Reacts to a broadcast in one of two ways, chosen by the int extra "type". A value of 2 opens the
 * file at the "filePath" extra and cancels the notification with id 0. Any other value, including
 * a missing extra (read as 0), posts a ShowUpdateDialogEvent on MDEventBus.
 */
package com.lorbedor.presentation.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.event.ShowUpdateDialogEvent;
import com.dalteza.assist.L;

public class PendingIntentBroadReceiver extends BroadcastReceiver {
    /**
     * The NotificationManager is fetched on first use and then cached on this receiver instance.
     */
    private NotificationManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {
        L.d("PendingIntentBroadReceiver:received");
        //如果是安装包作用
        if (intent.getIntExtra("type", 0) == 2) {
            String path= intent.getStringExtra("filePath");
            AppOpenUtil.openFile(context,path);
            if (manager == null) {
                manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            manager.cancel(0);
        } else {
            MDEventBus.getBus().post(new ShowUpdateDialogEvent());
        }
    }
}
