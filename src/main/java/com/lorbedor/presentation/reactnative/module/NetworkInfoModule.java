/*
 * Tells JavaScript, through a promise, whether the active network is Wi-Fi and, if so, its SSID
 * and BSSID. The constructor looks up the connectivity and Wi-Fi system services once and keeps
 * them in fields. getWifiInfo rejects when either service is missing. Otherwise it resolves a map
 * with isWifi, plus ssid and bssid when on Wi-Fi.
 */
package com.lorbedor.presentation.reactnative.module;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class NetworkInfoModule extends ReactContextBaseJavaModule {
    private static final String MODULE_NAME = "MDNetworkInfo";

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    ConnectivityManager connectivityManager;
    WifiManager wifi;

    public NetworkInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
        connectivityManager = (ConnectivityManager) reactContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifi = (WifiManager) reactContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @ReactMethod
    public void getWifiInfo(Promise promise) {
        if (connectivityManager == null || wifi == null) {
            promise.reject(new Exception("未能获取网络信息"));
            return;
        }
        try {
            WritableMap param = Arguments.createMap();
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or an active network of another type, resolves with isWifi false
            // rather than rejecting.
            if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiInfo info = wifi.getConnectionInfo();
                // A null connection info falls through to the same isWifi false result.
                if (info != null) {
                    param.putBoolean("isWifi", true);
                    param.putString("ssid", info.getSSID());
                    param.putString("bssid", info.getBSSID());
                    promise.resolve(param);
                    return;
                }
            }
            param.putBoolean("isWifi", false);
            promise.resolve(param);
        } catch (Exception e) {
            // Any exception thrown while building the result rejects the promise with that
            // exception.
            promise.reject(e);
        }

    }
}
