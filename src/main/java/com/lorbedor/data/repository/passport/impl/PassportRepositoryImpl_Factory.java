/*
 * Dagger factory that builds a PassportRepositoryImpl from two providers. Each get() call asks
 * both providers again and creates a new instance, so this factory does no scoping or caching of
 * its own.
 */
package com.lorbedor.data.repository.passport.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportRepositoryImpl_Factory implements Factory<PassportRepositoryImpl> {
  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public PassportRepositoryImpl_Factory(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider goes
    // unnoticed until get() is called.
    assert apiServiceProxyProvider != null;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public PassportRepositoryImpl get() {
    return new PassportRepositoryImpl(
        apiServiceProxyProvider.get(), globalEntityProvider.get());
  }

  public static Factory<PassportRepositoryImpl> create(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new PassportRepositoryImpl_Factory(apiServiceProxyProvider, globalEntityProvider);
  }
}
