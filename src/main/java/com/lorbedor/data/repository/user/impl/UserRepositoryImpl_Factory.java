/*
 * Supplies UserRepositoryImpl instances for dependency injection from three providers:
 * ApiServiceProxy, GlobalEntity and IAppParam. The static create method only wraps them.
 * Construction happens per get call, so the factory itself holds nothing but the providers.
 */
package com.lorbedor.data.repository.user.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;
  private final Provider<GlobalEntity> globalEntityProvider;
  private final Provider<IAppParam> appParamProvider;

  public UserRepositoryImpl_Factory(Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> appParamProvider) {
    // The assert lines run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails on the first get.
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert appParamProvider != null;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // The providers are queried in constructor argument order on each call, and every call yields
    // a new repository instance.
    return new UserRepositoryImpl(
        serviceProxyProvider.get(), globalEntityProvider.get(), appParamProvider.get());
  }

  public static Factory<UserRepositoryImpl> create(Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> appParamProvider) {
    return new UserRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider, appParamProvider);
  }
}
