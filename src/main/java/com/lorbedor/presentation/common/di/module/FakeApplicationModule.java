package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import android.content.Context;

import com.lorbedor.app.common.LorbedorApp;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application bindings for a UtilComponent built without an application at hand: it takes the
 * running LorbedorApp instance, so it must be used only after the application was created.
 */
@dagger.Module
public class FakeApplicationModule {

    @Provides
    @Singleton
    Application provideApplication() {
        return LorbedorApp.getInstance();
    }

    @Provides
    @Singleton
    Context provideContext() {
        return LorbedorApp.getContext();
    }
}
