package com.lorbedor.presentation.service.common;

import android.app.Service;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

/**
 * A Service with the app's components at hand.
 */
public abstract class BaseService extends Service {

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
