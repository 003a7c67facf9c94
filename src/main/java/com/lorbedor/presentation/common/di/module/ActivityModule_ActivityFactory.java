/*
 * Wraps ActivityModule as a Dagger Factory: each get() asks the module for its activity and
 * refuses to pass on null.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Factory for the activity held by ActivityModule.
 */
public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    // This is checked only when Java assertions are enabled; otherwise a null module shows up as a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.activity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }
}
