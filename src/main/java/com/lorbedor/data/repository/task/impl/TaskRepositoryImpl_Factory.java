/*
 * Supplies TaskRepositoryImpl instances for dependency injection from an ApiServiceProxy provider
 * and a GlobalEntity provider. The static create method only wraps the providers. Each get call
 * constructs a fresh repository from the values the providers hand out then.
 */
package com.lorbedor.data.repository.task.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskRepositoryImpl_Factory implements Factory<TaskRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;
  private final Provider<GlobalEntity> globalEntityProvider;

  public TaskRepositoryImpl_Factory(Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // These assert checks are evaluated only when assertions are enabled, so a null provider
    // otherwise fails later, inside get.
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public TaskRepositoryImpl get() {
    return new TaskRepositoryImpl(
        serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static Factory<TaskRepositoryImpl> create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new TaskRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }
}
