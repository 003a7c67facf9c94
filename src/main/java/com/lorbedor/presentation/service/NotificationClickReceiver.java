/*
 * Handles a tap on a push notification. It reads the PushEntity from the intent's "pushEntity"
 * extra and clears the matching notification through the application component's notification
 * manager. It then passes the entity to NotificationManagerImpl.jump to navigate.
 */
package com.lorbedor.presentation.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;

import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class NotificationClickReceiver extends BroadcastReceiver {

    @Arg
    PushEntity mPushEntity;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The field is overwritten from the extra on every broadcast, so no earlier value carries
        // over.
        mPushEntity = (PushEntity) intent.getParcelableExtra("pushEntity");
        LorbedorApp.getInstance().getApplicationComponent().notificationManager()
                .clearNotification(NotificationManagerImpl.getPushRedirectType(mPushEntity.type), NotificationManagerImpl.getNotificationId(mPushEntity));
        NotificationManagerImpl.jump(context, mPushEntity);
    }
}
