/*
 * Shows and hides one indeterminate progress dialog for JavaScript, under the bridge name
 * ActionLoadingAndroid. showLoading builds the dialog on the current activity and keeps it in
 * mSendingDialog. hideLoading dismisses it and clears that field, so the two calls coordinate only
 * through it.
 */
package com.lorbedor.presentation.reactnative.module;

import android.app.Activity;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ActionLoadingModule extends ReactContextBaseJavaModule {
    private static final String MODULE_NAME = "ActionLoadingAndroid";

    /**
     * Holds the current dialog or null. A non-null value may still refer to a dialog that is no
     * longer showing.
     */
    private MaterialDialog mSendingDialog;

    public ActionLoadingModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void showLoading(String msg) {
        if (mSendingDialog == null) {
            Activity activity = getCurrentActivity();
            // With no activity nothing is shown and the field stays null.
            if (activity == null) {
                return;
            }
            mSendingDialog = new MaterialDialog.Builder(activity)
                .content(msg)
                .contentGravity(GravityEnum.CENTER)
                .progress(true, 0)
                .autoDismiss(false)
                .build();
            mSendingDialog.setCanceledOnTouchOutside(false);
            mSendingDialog.show();
        } else {
            // A dialog still showing is left as is, so the new msg does not replace its text. One
            // no longer showing is dropped, and the recursive call builds a fresh one.
            if (!mSendingDialog.isShowing()) {
                mSendingDialog = null;
                showLoading(msg);
            }
        }
    }

    @ReactMethod
    public void hideLoading() {
        if (mSendingDialog != null && mSendingDialog.isShowing()) {
            mSendingDialog.dismiss();
            // Cleared only when the dialog was showing, so a dialog hidden some other way is kept
            // until the next showLoading replaces it.
            mSendingDialog = null;
        }
    }
}
