// Stand-in for the React Native runtime's ReactInstanceManager (com.facebook.react), which no reachable registry serves.
// A plain stand-in for the runtime: it keeps the packages' native modules and follows the host
// activity's lifecycle, but runs no JavaScript; back presses go straight to the host.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactInstanceManager {

    private final ReactApplicationContext mReactContext;
    private final List<NativeModule> mNativeModules = new ArrayList<>();
    private DefaultHardwareBackBtnHandler mBackBtnHandler;

    public ReactInstanceManager(Context context, List<ReactPackage> packages) {
        mReactContext = new ReactApplicationContext(context.getApplicationContext());
        for (ReactPackage reactPackage : packages) {
            mNativeModules.addAll(reactPackage.createNativeModules(mReactContext));
        }
    }

    public ReactApplicationContext getCurrentReactContext() {
        return mReactContext;
    }

    public List<NativeModule> getNativeModules() {
        return Collections.unmodifiableList(mNativeModules);
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler backBtnHandler) {
        mBackBtnHandler = backBtnHandler;
        mReactContext.setCurrentActivity(activity);
    }

    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
        if (mReactContext.getCurrentActivity() == activity) {
            mReactContext.setCurrentActivity(null);
            mBackBtnHandler = null;
        }
    }

    /** With no JavaScript to handle it, the back press goes to the host's default handling. */
    public void onBackPressed() {
        if (mBackBtnHandler != null) {
            mBackBtnHandler.invokeDefaultOnBackPressed();
        }
    }

    /** There is no developer support without a JavaScript runtime. */
    public void showDevOptionsDialog() {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
