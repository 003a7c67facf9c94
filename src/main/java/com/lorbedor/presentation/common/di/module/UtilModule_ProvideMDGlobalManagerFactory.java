/*
 * Builds the IMDGlobalManager from a Context by calling UtilModule.provideMDGlobalManager on each
 * get(), and rejects a null result.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;

import com.lorbedor.data.util.IMDGlobalManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the global manager. It takes the application context, not the Application.
 */
public final class UtilModule_ProvideMDGlobalManagerFactory implements Factory<IMDGlobalManager> {
  private final UtilModule module;

  /**
   * Within UtilComponent this resolves to FakeApplicationModule's provideContext, which calls
   * LorbedorApp.getContext().
   */
  private final Provider<Context> contextProvider;

  public UtilModule_ProvideMDGlobalManagerFactory(UtilModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IMDGlobalManager get() {
    // A null context is stopped by its own factory before provideMDGlobalManager runs; a null from
    // the module itself becomes the exception below.
    IMDGlobalManager provided = module.provideMDGlobalManager(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMDGlobalManager> create(UtilModule module, Provider<Context> contextProvider) {
    return new UtilModule_ProvideMDGlobalManagerFactory(module, contextProvider);
  }
}
