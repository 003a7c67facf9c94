// Stand-in for lottie-react-native's LottiePackage (com.airbnb.android.react.lottie), which no reachable registry serves.
// A plain stand-in: its one view manager makes an empty view where the animation would play.
package com.airbnb.android.react.lottie;

import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class LottiePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.<ViewManager>singletonList(new LottieAnimationViewManager());
    }

    static class LottieAnimationViewManager extends SimpleViewManager<View> {
        @Override
        public String getName() {
            return "LottieAnimationView";
        }

        @Override
        protected View createViewInstance(ThemedReactContext reactContext) {
            // Returns an empty View that neither draws nor animates, and no props are registered,
            // so values sent from JavaScript are ignored; the library's manager builds a
            // LottieAnimationView instead.
            return new View(reactContext);
        }
    }
}
