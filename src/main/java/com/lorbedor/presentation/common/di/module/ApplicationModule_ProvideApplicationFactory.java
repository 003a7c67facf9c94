/*
 * Adapts ApplicationModule's stored Application to a Dagger Factory; every get() returns the
 * object passed to the module's constructor.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Factory for the Application held by ApplicationModule.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    Application provided = module.provideApplication();
    // A module built with a null Application is caught here, at first use, not in the module
    // constructor, which accepts null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Application> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }
}
