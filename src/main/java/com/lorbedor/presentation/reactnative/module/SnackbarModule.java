package com.lorbedor.presentation.reactnative.module;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Lets React Native pages show a short message at the bottom of the screen, as the native pages
 * do; without a current activity the message becomes a toast.
 */
public class SnackbarModule extends ReactContextBaseJavaModule {
    private static final String MODULE_NAME = "SnackbarAndroid";

    public SnackbarModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * longDuration: keep the message up for the long time instead of the short one.
     */
    @ReactMethod
    public void show(final String message, final boolean longDuration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            Toast.makeText(getReactApplicationContext(), message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View root = activity.findViewById(android.R.id.content);
                Snackbar.make(root, message, longDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
            }
        });
    }
}
