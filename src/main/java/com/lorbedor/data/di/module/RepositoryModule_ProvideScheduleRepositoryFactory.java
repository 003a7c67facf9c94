/*
 * Supplies the schedule repository by taking an ApiServiceProxy and a GlobalEntity from their
 * providers and passing them to RepositoryModule.provideScheduleRepository. This class keeps no
 * instance, so each get() calls the module method again.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.schedule.IScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideScheduleRepositoryFactory implements Factory<IScheduleRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideScheduleRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    // Without enabled assertions these checks do nothing and a null provider fails only on the
    // first get().
    assert module != null;
    this.module = module;
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IScheduleRepository get() {  
    // The proxy provider is asked first; if it throws, the global entity provider is never called.
    IScheduleRepository provided = module.provideScheduleRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // Null from the module method is not allowed through; it becomes an immediate
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IScheduleRepository> create(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new RepositoryModule_ProvideScheduleRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}
