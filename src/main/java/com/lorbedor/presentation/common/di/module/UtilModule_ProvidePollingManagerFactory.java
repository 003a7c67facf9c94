/*
 * Builds the IPollingManager by handing the Application to UtilModule.providePollingManager, and
 * fails with NullPointerException when the module returns null.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.polling.IPollingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the polling manager. Every get() calls providePollingManager again.
 */
public final class UtilModule_ProvidePollingManagerFactory implements Factory<IPollingManager> {
  private final UtilModule module;

  /**
   * Within UtilComponent this is FakeApplicationModule's binding, so every fetch reads
   * LorbedorApp.getInstance() again.
   */
  private final Provider<Application> applicationProvider;

  public UtilModule_ProvidePollingManagerFactory(UtilModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IPollingManager get() {
    // The Application is resolved per call, so a get() made while LorbedorApp.getInstance() is
    // null throws before the module is asked; once it is set, later calls succeed.
    IPollingManager provided = module.providePollingManager(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPollingManager> create(UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvidePollingManagerFactory(module, applicationProvider);
  }
}
