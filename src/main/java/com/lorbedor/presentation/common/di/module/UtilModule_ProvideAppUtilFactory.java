/*
 * Builds the IAppUtil by passing the Application from its provider to UtilModule.provideAppUtil,
 * and rejects a null result.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.app.IAppUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the app util. Every get() calls provideAppUtil again; the scoped provider around it
 * keeps the single instance.
 */
public final class UtilModule_ProvideAppUtilFactory implements Factory<IAppUtil> {
  private final UtilModule module;

  /**
   * Within UtilComponent this provider is FakeApplicationModule's binding, so its value is
   * LorbedorApp.getInstance().
   */
  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideAppUtilFactory(UtilModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IAppUtil get() {
    // The Application is fetched before provideAppUtil runs, so a null Application throws from its
    // own factory and the module method is never reached.
    IAppUtil provided = module.provideAppUtil(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppUtil> create(UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideAppUtilFactory(module, applicationProvider);
  }
}
