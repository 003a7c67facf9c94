/*
 * Builds APKRepositoryImpl for injection: create wraps two providers, and each get() pulls a
 * dependency from each and constructs a new repository. Nothing is cached, so any instance sharing
 * depends on the providers and their scope.
 */
package com.lorbedor.data.repository.apk.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APKRepositoryImpl_Factory implements Factory<APKRepositoryImpl> {
  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public APKRepositoryImpl_Factory(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // on the first get().
    assert apiServiceProxyProvider != null;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public APKRepositoryImpl get() {  
    // Both providers are called every time, so a provider returning new objects gives each
    // repository new dependencies.
    return new APKRepositoryImpl(apiServiceProxyProvider.get(), globalEntityProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<APKRepositoryImpl> create(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {  
    return new APKRepositoryImpl_Factory(apiServiceProxyProvider, globalEntityProvider);
  }
}
