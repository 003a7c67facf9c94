/*
 * Registers this app's native modules and view managers with React Native. createNativeModules
 * builds one instance of each module for the given context, and createViewManagers supplies the
 * views, including the first view manager that Lottie's own package offers. No JavaScript modules
 * are added. The ActionIntentModule instance is kept in a public field so native code can reach
 * the same object the JavaScript side talks to.
 */
package com.lorbedor.presentation.reactnative;

import com.airbnb.android.react.lottie.LottiePackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.learnium.RNDeviceInfo.RNDeviceModule;
import com.lorbedor.presentation.reactnative.module.AMapLocationReactModule;
import com.lorbedor.presentation.reactnative.module.ActionIntentModule;
import com.lorbedor.presentation.reactnative.module.ActionLoadingModule;
import com.lorbedor.presentation.reactnative.module.ActionSheetModule;
import com.lorbedor.presentation.reactnative.module.AddressBookModule;
import com.lorbedor.presentation.reactnative.module.AlertModule;
import com.lorbedor.presentation.reactnative.module.FileUploadModule;
import com.lorbedor.presentation.reactnative.module.NetworkInfoModule;
import com.lorbedor.presentation.reactnative.module.SnackbarModule;
import com.lorbedor.presentation.reactnative.view.TaskDetailDescViewManager;
import com.reactnativecomponent.amap.RCTAMapManager;
import com.reactnativecomponent.amap.RCTAMapModule;

import im.shimo.react.prompt.RNPromptModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MDReactPackage implements ReactPackage {
    /**
     * Replaced on each call to createNativeModules, and null until the first call.
     */
    public ActionIntentModule actionIntentModule;

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        actionIntentModule = new ActionIntentModule(reactContext);
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove modules from
        // it.
        return Arrays.<NativeModule>asList(
            new RNDeviceModule(reactContext),
            new SnackbarModule(reactContext),
            new ActionSheetModule(reactContext),
            new AlertModule(reactContext),
            new AddressBookModule(reactContext),
            new FileUploadModule(reactContext),
            new AMapLocationReactModule(reactContext),
            new RCTAMapModule(reactContext),
            new RNPromptModule(reactContext),
            new NetworkInfoModule(reactContext),
            actionIntentModule,
            new ActionLoadingModule(reactContext)
        );
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
            new LottiePackage().createViewManagers(reactContext).get(0),
            new RCTAMapManager(),
            new TaskDetailDescViewManager()
        );
    }
}
