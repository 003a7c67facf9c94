/*
 * A Dagger Factory that builds a WorksheetRepositoryImpl from two providers, one for
 * ApiServiceProxy and one for GlobalEntity. create wraps the two providers. Each later get asks
 * both providers for a value and passes them to the constructor.
 */
package com.lorbedor.data.repository.worksheet.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetRepositoryImpl_Factory implements Factory<WorksheetRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public WorksheetRepositoryImpl_Factory(Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override 
  public WorksheetRepositoryImpl get() {  
    // Nothing is cached here, so each call builds a new repository. Whether the proxy and entity
    // instances are shared depends on their providers.
    return new WorksheetRepositoryImpl(serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static Factory<WorksheetRepositoryImpl> create(Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new WorksheetRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }
}
