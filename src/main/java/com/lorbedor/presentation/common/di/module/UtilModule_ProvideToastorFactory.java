/*
 * Supplies an IToastor to the dependency graph by handing the Application from applicationProvider
 * to UtilModule.provideToastor. create() and the constructor only store the module and provider,
 * and all the work happens in get().
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.toast.IToastor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the toastor. Every get() calls provideToastor again.
 */
public final class UtilModule_ProvideToastorFactory implements Factory<IToastor> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideToastorFactory(UtilModule module, Provider<Application> applicationProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, inside get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IToastor get() {
    // The Application is fetched from its provider on each call before the module sees it.
    IToastor provided = module.provideToastor(applicationProvider.get());
    // Fails fast here, so a consumer never receives a null toastor.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IToastor> create(UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideToastorFactory(module, applicationProvider);
  }
}
