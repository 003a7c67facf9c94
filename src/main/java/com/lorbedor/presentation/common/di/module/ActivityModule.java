package com.lorbedor.presentation.common.di.module;

import android.app.Activity;

import com.lorbedor.data.scope.PerActivity;

import dagger.Provides;

/**
 * Provides the activity a per-activity component was built for.
 */
@dagger.Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return this.activity;
    }
}
