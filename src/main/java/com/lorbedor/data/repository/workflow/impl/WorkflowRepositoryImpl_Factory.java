/*
 * Builds WorkflowRepositoryImpl objects for dependency injection from two providers, one for the
 * ApiServiceProxy and one for the GlobalEntity. Each get() asks both providers again and returns a
 * new repository, so whether the injected objects are shared depends on the providers handed to
 * create or the constructor.
 */
package com.lorbedor.data.repository.workflow.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowRepositoryImpl_Factory implements Factory<WorkflowRepositoryImpl> {
  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public WorkflowRepositoryImpl_Factory(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // Java assert statements run only when assertions are enabled; with them off, a null provider
    // is stored without any error.
    assert apiServiceProxyProvider != null;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public WorkflowRepositoryImpl get() {
    return new WorkflowRepositoryImpl(apiServiceProxyProvider.get(), globalEntityProvider.get());
  }

  public static Factory<WorkflowRepositoryImpl> create(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new WorkflowRepositoryImpl_Factory(apiServiceProxyProvider, globalEntityProvider);
  }
}
