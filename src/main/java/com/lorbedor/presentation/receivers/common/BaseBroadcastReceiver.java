package com.lorbedor.presentation.receivers.common;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;

/**
 * A BroadcastReceiver with the app's component at hand.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    /**
     * The component of the running application, reached through the receiver's context.
     */
    public ApplicationComponent getApplicationComponent(Context context) {
        Context application = context.getApplicationContext();
        if (application instanceof LorbedorApp) {
            return ((LorbedorApp) application).getApplicationComponent();
        }
        return LorbedorApp.getInstance().getApplicationComponent();
    }
}
