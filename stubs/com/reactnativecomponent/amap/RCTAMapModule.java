// Stand-in for react-native-amap's RCTAMapModule (com.reactnativecomponent.amap), which no reachable registry serves.
package com.reactnativecomponent.amap;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RCTAMapModule extends ReactContextBaseJavaModule {

    public RCTAMapModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AMapModule";
    }
}
