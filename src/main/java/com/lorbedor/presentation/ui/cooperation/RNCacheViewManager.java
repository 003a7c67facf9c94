package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.lorbedor.presentation.reactnative.MDReactPackage;

import java.util.Collections;

/**
 * Keeps one React Native runtime and its root view for the whole app, so that the React Native
 * screen opens without starting the runtime again. The root view lives on the application context
 * and moves to whichever activity shows it; the launch extras are held as its properties.
 */
public class RNCacheViewManager {

    private static ReactInstanceManager sManager;
    private static MDReactPackage sMDReactPackage;
    private static FrameLayout sReactRootView;

    private RNCacheViewManager() {
    }

    /**
     * Starts the runtime with the app's own package and makes the root view, holding the
     * activity's launch extras.
     */
    public static void init(Activity activity, Bundle launchOptions) {
        sMDReactPackage = new MDReactPackage();
        sManager = new ReactInstanceManager(activity.getApplicationContext(),
                Collections.<ReactPackage>singletonList(sMDReactPackage));
        sReactRootView = new FrameLayout(activity.getApplicationContext());
        setBundle(activity, launchOptions);
    }

    /**
     * Hands the new launch extras to the running root view.
     */
    public static void setBundle(Activity activity, Bundle launchOptions) {
        if (sReactRootView != null) {
            sReactRootView.setTag(launchOptions);
        }
    }

    public static ReactInstanceManager getManager() {
        return sManager;
    }

    /**
     * The package whose modules the runtime uses, so native screens can call back into them.
     */
    public static MDReactPackage getMDReactPackage() {
        return sMDReactPackage;
    }

    /**
     * The shared root view, taken off the activity that showed it before, since a view can only
     * have one parent.
     */
    public static View getReactRootView() {
        if (sReactRootView != null && sReactRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sReactRootView.getParent()).removeView(sReactRootView);
        }
        return sReactRootView;
    }
}
