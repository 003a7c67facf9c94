/*
 * Supplies SearchRepositoryImpl instances for dependency injection from two providers, one for
 * ApiServiceProxy and one for GlobalEntity. The static create method only wraps the providers.
 * Each later get call builds a new repository from whatever values the providers return at that
 * moment.
 */
package com.lorbedor.data.repository.search.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;
  private final Provider<GlobalEntity> globalEntityProvider;

  public SearchRepositoryImpl_Factory(Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and the first get call throws.
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    return new SearchRepositoryImpl(
        serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static Factory<SearchRepositoryImpl> create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new SearchRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }
}
