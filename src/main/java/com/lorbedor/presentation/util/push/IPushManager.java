package com.lorbedor.presentation.util.push;

import android.support.annotation.NonNull;

import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;

/**
 * Registers the device with the push channel of its ROM (Xiaomi, Huawei, vivo, FCM, Umeng) and
 * binds the user's alias to it.
 */
public interface IPushManager {

    boolean isAliasSet();

    void init();

    void destroy();

    void connect();

    void registerChinaDefault();

    void connectFCMPush();

    void connectVivoPush();

    void connectMiPush(boolean isNotify);

    void connectHWPush();

    void connectUmengPush();

    void disconnect();

    void clearNotifications();

    @NonNull
    String getAlias();

    void onEventPushConnectionChanged(EventPushConnectionChanged event);

    void onEventSetAliasChanged(EventSetAliasChanged event);
}
