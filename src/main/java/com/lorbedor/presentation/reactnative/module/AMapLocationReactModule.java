/*
 * Exposes a React Native module whose getCurrentPosition asks the AMap location SDK for one
 * position with address lookup and settles the JavaScript promise with the outcome. Each call
 * builds its own AMapLocationClient, configures it, attaches a listener and starts it. The
 * listener releases the client before resolving or rejecting, so each request ends in exactly one
 * settled promise.
 */
package com.lorbedor.presentation.reactnative.module;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

/**
 * Gives React Native pages (attendance, location fields) the device's current position through
 * the AMap location service: one fix per request, resolved with latitude, longitude and address.
 */
public class AMapLocationReactModule extends ReactContextBaseJavaModule {
    /**
     * The name JavaScript code uses to reach this module.
     */
    private static final String MODULE_NAME = "AMapLocation";

    public AMapLocationReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void getCurrentPosition(final Promise promise) {
        // A new client per call keeps concurrent requests apart; each client is released in its
        // own listener.
        final AMapLocationClient client = new AMapLocationClient(getReactApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One-shot mode makes the SDK deliver a single result instead of continuous updates.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Stopping and destroying come before the branch, so the client is released on
                // both the error path and the success path.
                client.stopLocation();
                client.onDestroy();
                // Rejects when no location arrived, with code "-1", or when the SDK reports a
                // nonzero error code, which is passed on as its string form with the SDK's error
                // text.
                if (location == null || location.getErrorCode() != 0) {
                    promise.reject(String.valueOf(location == null ? -1 : location.getErrorCode()),
                            location == null ? "no location" : location.getErrorInfo());
                    return;
                }
                WritableMap result = Arguments.createMap();
                result.putDouble("latitude", location.getLatitude());
                result.putDouble("longitude", location.getLongitude());
                result.putString("address", location.getAddress());
                result.putString("city", location.getCity());
                result.putString("district", location.getDistrict());
                result.putString("cityCode", location.getCityCode());
                promise.resolve(result);
            }
        });
        // The listener and options are set before starting, because the result arrives
        // asynchronously through that listener.
        client.startLocation();
    }
}
