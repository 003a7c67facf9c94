/*
 * Turns system Wi-Fi state broadcasts into WifiOpenEvent posts on the app's event bus. The enabled
 * state posts true; disabled and unknown post false. The two transitional states are only logged.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.WifiOpenEvent;

public class WifiOpenReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        // If the extra is missing, the default 0 equals WIFI_STATE_DISABLING, so such an intent is
        // only logged.
        int mWifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);

        // Intents with any other action are ignored, even if they carry a state extra.
        if(intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)){
            // Values outside the five listed constants match no case and are dropped without a log
            // or a post.
            switch (mWifiState){
                case WifiManager.WIFI_STATE_DISABLED:
                    Log.i("wifistate","wifi已关闭");
                    MDEventBus.getBus().post(new WifiOpenEvent(false));
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    Log.i("wifistate","wifi关闭中");
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    Log.i("wifistate","wifi已打开");
                    MDEventBus.getBus().post(new WifiOpenEvent(true));
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    Log.i("wifistate","wifi打开中");
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    Log.i("wifistate","wifi状态未知");
                    MDEventBus.getBus().post(new WifiOpenEvent(false));
                    break;
            }
        }
    }
}
