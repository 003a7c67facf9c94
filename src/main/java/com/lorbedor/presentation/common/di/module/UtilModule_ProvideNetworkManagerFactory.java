/*
 * Builds the INetworkManager from a Context through UtilModule.provideNetworkManager, with one
 * module call per get(). Its result also feeds the socket manager factory.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;

import com.lorbedor.data.util.INetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the network manager. It takes the application context, not the Application.
 */
public final class UtilModule_ProvideNetworkManagerFactory implements Factory<INetworkManager> {
  private final UtilModule module;

  /**
   * This is the same Context binding the global manager factory uses; within UtilComponent it
   * resolves to LorbedorApp.getContext().
   */
  private final Provider<Context> contextProvider;

  public UtilModule_ProvideNetworkManagerFactory(UtilModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public INetworkManager get() {
    // Without this check a null manager would pass silently to dependents such as the socket
    // manager factory.
    INetworkManager provided = module.provideNetworkManager(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INetworkManager> create(UtilModule module, Provider<Context> contextProvider) {
    return new UtilModule_ProvideNetworkManagerFactory(module, contextProvider);
  }
}
