/*
 * Hosts a React Native screen whose ReactInstanceManager and root view are held by
 * RNCacheViewManager, not by this activity. onCreate creates that manager or hands it the intent
 * extras, shows its cached root view and registers on MDEventBus. Lifecycle callbacks, back press,
 * the menu key and activity results are forwarded to the manager whenever it exists. An
 * ExitRnActivityEvent finishes the activity, and onDestroy unregisters from the bus.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.microsoft.codepush.react.CodePush;
import com.microsoft.codepush.react.ReactInstanceHolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivity2V2;
import com.lorbedor.presentation.ui.reactnative.event.ExitRnActivityEvent;

import org.greenrobot.eventbus.Subscribe;

public class ToastRnActivity extends BaseActivity2V2 implements DefaultHardwareBackBtnHandler {

    private ReactInstanceHolder mReactInstanceHolder;

    private static final int OVER_LAY_REQUEST_CODE = 120;

    public ToastRnActivity() {
        super();
        // The holder looks up the manager on every call instead of storing it, so CodePush gets
        // RNCacheViewManager's current instance, including one created after this constructor ran.
        mReactInstanceHolder = new ReactInstanceHolder() {
            @Override
            public ReactInstanceManager getReactInstanceManager() {
                return RNCacheViewManager.getManager();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no shared manager exists yet, it is created from these extras. Otherwise the
        // existing manager is reused and only receives the new extras.
        if (RNCacheViewManager.getManager() == null) {
            RNCacheViewManager.init(this, getIntent().getExtras());
        } else {
            RNCacheViewManager.setBundle(this, getIntent().getExtras());
        }
        initView();
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {

    }

    private void initView() {
        CodePush.setReactInstanceHolder(mReactInstanceHolder);
        setContentView(RNCacheViewManager.getReactRootView());
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (RNCacheViewManager.getManager() != null) {
            RNCacheViewManager.getManager().onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (RNCacheViewManager.getManager() != null) {
            // Passing this as the back-button handler lets React Native call
            // invokeDefaultOnBackPressed when the JavaScript side does not handle back.
            RNCacheViewManager.getManager().onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (RNCacheViewManager.getManager() != null) {
            RNCacheViewManager.getManager().onHostDestroy(this);
        }
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        if (RNCacheViewManager.getManager() != null) {
            // Back goes to React Native first, and falls to the normal behaviour only when there
            // is no manager.
            RNCacheViewManager.getManager().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens React Native's developer options dialog and consumes the event; other
        // keys take the default path.
        if (keyCode == KeyEvent.KEYCODE_MENU && RNCacheViewManager.getManager() != null) {
            RNCacheViewManager.getManager().showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the overlay request returns with overlay permission granted on API 23 and above,
        // the manager is created if it is still missing and the root view is set again. Every
        // result is then passed on to the manager if one exists.
        if (requestCode == OVER_LAY_REQUEST_CODE && Build.VERSION.SDK_INT >= 23 && Settings
                .canDrawOverlays(this)) {
            if (RNCacheViewManager.getManager() == null) {
                RNCacheViewManager.init(this, getIntent().getExtras());
            }
            initView();
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (mReactInstanceHolder.getReactInstanceManager() != null) {
            mReactInstanceHolder.getReactInstanceManager().onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void exitRnActivity(ExitRnActivityEvent event) {
        finish();
    }
}
