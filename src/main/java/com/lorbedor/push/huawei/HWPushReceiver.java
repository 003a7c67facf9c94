/*
 * Receives HMS push callbacks and routes them into the app. A new token is stored in
 * PushManagerImpl and announced on the event bus as a connected push channel. A tapped
 * notification has its pushMsg extra flattened into one JSON object and handed to
 * NotificationManagerImpl.jump. A pass-through message is decoded into a PushEntity and queued on
 * PushExecuteIntentService. Parse failures in both message paths are only logged.
 */
package com.lorbedor.push.huawei;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.huawei.hms.support.api.push.PushReceiver;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.push.PushManagerImpl;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class HWPushReceiver extends PushReceiver {
    /**
     * Reused for pass-through payloads; notification payloads are parsed with fastjson instead.
     */
    private Gson mGson = new Gson();

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
        //保存华为推送token，并通知推送已连接
        PushManagerImpl.HWPushToken = token;
        MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 4));
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void onEvent(Context context, Event event, Bundle bundle) {
        super.onEvent(context, event, bundle);
        //用户点击通知栏消息时，解析消息并跳转
        if (event.equals(Event.NOTIFICATION_OPENED)) {
            PushEntity pushEntity = null;
            try {
                String json = bundle.getString("pushMsg");
                // Flattens an array of objects into one object, e.g. [{"a":1},{"b":2}] becomes
                // {"a":1,"b":2}; a missing pushMsg extra throws here and is caught below, leaving
                // pushEntity null so nothing is opened.
                json = json.replace("[", "").replace("]", "").replace("},{", ",");
                pushEntity = JSON.parseObject(json, PushEntity.class);
            } catch (Exception e) {
                L.e(e);
            }
            if (pushEntity != null) {
                L.i("push消息" + pushEntity);
                NotificationManagerImpl.jump(context, pushEntity);
            }
        }
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        //透传消息的处理
        try {
            Charset charset = Charset.defaultCharset();
            // The raw bytes are decoded with the platform default charset before the
            // percent-escapes are decoded as UTF-8.
            String input = URLDecoder.decode(charset.decode(ByteBuffer.wrap(msg)).toString(), "UTF-8");
            // Drops the first and last characters, e.g. "[{...}]" becomes "{...}"; input shorter
            // than two characters makes substring throw, which the catch logs.
            input = input.substring(1, input.length() - 1);
            PushEntity pushEntity = mGson.fromJson(input, PushEntity.class);
            Intent msgIntent = Bundler.pushExecuteIntentService(1, pushEntity).intent(context);
            com.lorbedor.presentation.service.PushExecuteIntentService.enqueueWork(context, msgIntent);
        } catch (Exception e) {
            L.e(e);
        }
        // The superclass result is returned whether or not decoding and queuing succeeded.
        return super.onPushMsg(context, msg, bundle);
    }
}
