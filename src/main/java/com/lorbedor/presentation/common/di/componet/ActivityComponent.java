package com.lorbedor.presentation.common.di.componet;

import android.app.Activity;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.presentation.common.di.module.ActivityModule;

import dagger.Component;

/**
 * Base of the per-activity components: exposes the activity that ActivityModule holds to the
 * objects of the screen's graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    Activity activity();
}
