/*
 * Handles MiPush SDK callbacks. Pass-through messages first make sure the app socket is connected,
 * then have their content decoded into a PushEntity that is stored through ChatPushHistroyUtils.
 * Arriving notifications always post EventPushReceived and, for two specific result types, an
 * EventKf5NewMessage. Clicked notifications are parsed and opened through
 * NotificationManagerImpl.jump, and register and set-alias command results are reported on the
 * event bus as success or failure. Message content is URL-decoded as UTF-8 before parsing, and
 * parse errors are logged and swallowed.
 */
package com.lorbedor.push.xiaomi;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.mine.event.EventPushReceived;
import com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;
import com.lorbedor.push.ChatPushHistroyUtils;
import com.lorbedor.push.PushResult;
import com.dalteza.assist.L;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.net.URLDecoder;

public class MiPushReceiver extends PushMessageReceiver {
    private Gson mGson = new Gson();

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        L.d("push", "推送的内容是：" + message.getContent());
        try {
            // The socket is reconnected before the payload is touched, so a lost connection is
            // restored even when decoding below fails.
            if (!LorbedorApp.getInstance().getApplicationComponent().socketManager().isConnected()) {
                L.d("socket已断开，正在重新连接");
                LorbedorApp.getInstance().getApplicationComponent().socketManager().connect(false);
            }
            String json = URLDecoder.decode(message.getContent(), "UTF-8");
            // If the content decodes to an empty string, Gson yields null and the type check below
            // throws, which the catch logs.
            PushEntity pushEntity = mGson.fromJson(json, PushEntity.class);
            //type聊天被当成推送
            if (pushEntity.type == 2) {
                ChatPushHistroyUtils.getInstance().addPushToList(pushEntity);
            } else {
                ChatPushHistroyUtils.getInstance().addPushToList(pushEntity);
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        L.d("小米通知消息：" + message.toString());
        PushResult pushResult = null;
        // Posted before parsing, so listeners hear of every arriving notification, including ones
        // whose content fails to parse.
        MDEventBus.getBus().post(new EventPushReceived());
        try {
            String json = URLDecoder.decode(message.getContent(), "UTF-8");
            pushResult = JSON.parseObject(json, PushResult.class);
            // Returning here skips the type dispatch when fastjson finds nothing to parse.
            if (pushResult == null)
                return;
        } catch (Exception e) {
            L.e(e);
        }
        if (pushResult != null) {
            // Only types 99997 and 99998 produce an EventKf5NewMessage carrying that type; every
            // other type is ignored here.
            switch (pushResult.type) {
                //信息返回类型
                case 99997:
                case 99998:
                    MDEventBus.getBus().post(new EventKf5NewMessage(pushResult.type));
                    break;
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        PushEntity pushResult = null;
        try {
            String json = URLDecoder.decode(message.getContent(), "UTF-8");
            // On a decode or parse error the catch leaves pushResult null, so the tap opens
            // nothing.
            pushResult = JSON.parseObject(json, PushEntity.class);
        } catch (Exception e) {
            L.e(e);
        }
        if (pushResult != null) {
            L.i("push消息" + pushResult);
            NotificationManagerImpl.jump(context, pushResult);
        }
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        super.onReceiveMessage(context, message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // Commands other than register and set-alias are not handled.
        switch (message.getCommand()) {
            case "register":
                // A result code of 0 is treated as success; on failure the error text is the code
                // followed directly by the reason, e.g. code 22 and reason "timeout" give
                // "22timeout".
                if (message.getResultCode() == 0L) {
                    MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 3));
                } else {
                    MDEventBus.getBus().post(new EventPushConnectionChanged(false, message.getResultCode() + message.getReason(), 3));
                }
                break;
            case "set-alias":
                if (message.getResultCode() == 0L) {
                    MDEventBus.getBus().post(new EventSetAliasChanged(true));
                } else {
                    MDEventBus.getBus().post(new EventSetAliasChanged(false));
                }
                break;
        }
    }


}
