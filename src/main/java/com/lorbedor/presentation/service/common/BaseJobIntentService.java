/*
 * Gives job-intent services a shortcut to the application-wide component held by the LorbedorApp
 * singleton, and util() returns that same component typed as UtilComponent.
 */
package com.lorbedor.presentation.service.common;

import android.support.v4.app.JobIntentService;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

public abstract class BaseJobIntentService extends JobIntentService {

    public ApplicationComponent getApplicationComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    public UtilComponent util() {
        return getApplicationComponent();
    }
}
