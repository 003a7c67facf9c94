/*
 * Turns RepositoryModule.provideApplicationRepository into a Factory: every get() requests an
 * ApiServiceProxy and a GlobalEntity from their providers, in that order, and passes them to the
 * module method. The factory keeps no instance of its own, so any sharing comes from the scope
 * wrapping it. A null result is rejected with NullPointerException rather than returned.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.app.IApplicationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideApplicationRepositoryFactory implements Factory<IApplicationRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideApplicationRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    assert module != null;
    this.module = module;
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IApplicationRepository get() {  
    // Both provider calls happen before the module method runs, so a failure building either
    // dependency stops the repository from being created.
    IApplicationRepository provided = module.provideApplicationRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IApplicationRepository> create(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new RepositoryModule_ProvideApplicationRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}
