package com.lorbedor.presentation.service.common;

import android.app.IntentService;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

/**
 * An IntentService with the app's components at hand.
 */
public abstract class BaseIntentService extends IntentService {

    public BaseIntentService(String name) {
        super(name);
    }

    public ApplicationComponent getApplicationComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    /**
     * The application component, typed as the UtilComponent it extends.
     */
    public UtilComponent util() {
        return getApplicationComponent();
    }
}
