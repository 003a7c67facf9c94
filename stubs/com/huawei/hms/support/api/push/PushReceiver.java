// Stand-in for Huawei HMS push's PushReceiver (com.huawei.hms), which no reachable registry serves.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Receives the token, events and pass-through messages that HMS push broadcasts. */
public class PushReceiver extends BroadcastReceiver {

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String token = intent.getStringExtra("device_token");
        if (token != null) {
            onToken(context, token, extras);
        }
        byte[] message = intent.getByteArrayExtra("msg_data");
        if (message != null) {
            onPushMsg(context, message, extras);
        }
        String event = intent.getStringExtra("event_type");
        if (event != null) {
            onEvent(context, Event.valueOf(event), extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle bundle) {
    }
}
