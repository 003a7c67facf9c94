/*
 * Processes push events as queued work, switching on a command code. Every command, including an
 * unknown one, first posts an EventPushReceived. PUSH_RECEIVED shows the push as a notification,
 * and two particular types also post an EventKf5NewMessage. PUSH_CLICKED clears the notification
 * and navigates through NotificationManagerImpl.jump. onStartCommand fills the @Arg fields via
 * Bundler, while onHandleWork reads the "m_command" and "m_push_entity" extras itself into locals.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseJobIntentService;
import com.lorbedor.presentation.ui.mine.event.EventPushReceived;
import com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RequireBundler
public class PushExecuteIntentService extends BaseJobIntentService {

    /**
     * The IntDef is source-retained, so it limits mCommand to 1 or 2 only at lint time; at run
     * time a missing command reads as 0 and falls to the default branch.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CommandType.PUSH_RECEIVED, CommandType.PUSH_CLICKED})
    public @interface CommandType {
        int PUSH_RECEIVED = 1;
        int PUSH_CLICKED = 2;
    }

    @Arg
    int mCommand;

    @Arg
    PushEntity mPushEntity;

    public static void enqueueWork(Context context, Intent work) {
        // Job id 1009 is this service's own among the services here.
        enqueueWork(context, PushExecuteIntentService.class, 1009, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Copies the intent's extras into mCommand and mPushEntity before the intent reaches the
        // base implementation.
        Bundler.inject(this, intent);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // These keys match PushExecuteIntentServiceBundler.Keys, so intents built by its Builder
        // are read here.
        int mCommand = intent.getIntExtra("m_command", 0);
        PushEntity mPushEntity = intent.getParcelableExtra("m_push_entity");

        MDEventBus.getBus().post(new EventPushReceived());

        switch (mCommand) {
            case CommandType.PUSH_RECEIVED:
                // 在某些情况下，可能后台推送的type是2，但是session为null
                if (mPushEntity.type == 2 && mPushEntity.session != null){
                    // The session is flagged as coming from a push before the entity is passed to
                    // showNotification.
                    mPushEntity.session.ispush = true;
                }
                //显示通知栏消息
                util().notificationManager().showNotification(mPushEntity);
                // Types 99997 and 99998 get both the notification and the event; any other type
                // gets only the notification.
                switch (mPushEntity.type){
                    case 99997:
                    case 99998:
                        MDEventBus.getBus().post(new EventKf5NewMessage(mPushEntity.type));
                        break;
                }
                L.i("自定义通知消息:" + mPushEntity.toString());
                break;
            case CommandType.PUSH_CLICKED:
                //清除推送通知
                util().notificationManager()
                        .clearNotification(NotificationManagerImpl.getPushRedirectType(mPushEntity.type)
                                ,NotificationManagerImpl.getNotificationId(mPushEntity));
                //跳转界面
                NotificationManagerImpl.jump(getApplicationContext(), mPushEntity);
                break;
            default:
                break;
        }
    }
}
