/*
 * Builds the IResUtil from the Application through UtilModule.provideResUtil and rejects a null
 * result. It is one of the eleven inputs of the socket manager factory.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.util.IResUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the resource helper. Every get() calls provideResUtil again.
 */
public final class UtilModule_ProvideResUtilFactory implements Factory<IResUtil> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideResUtilFactory(UtilModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IResUtil get() {
    // Within UtilComponent the Application is LorbedorApp.getInstance(), fetched per call, so
    // res() fails with NullPointerException whenever that is null.
    IResUtil provided = module.provideResUtil(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IResUtil> create(UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideResUtilFactory(module, applicationProvider);
  }
}
