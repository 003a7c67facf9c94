/*
 * Supplies the role repository by taking an ApiServiceProxy and a GlobalEntity from their
 * providers and handing them to RepositoryModule.provideRoleRepository. Every get() repeats the
 * module call, because nothing is stored.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.role.IRoleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRoleRepositoryFactory implements Factory<IRoleRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideRoleRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    // Checked only when assertions are enabled; in a normal run a null provider fails later in
    // get().
    assert module != null;
    this.module = module;
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IRoleRepository get() {  
    // Left-to-right evaluation requests the proxy first and the global entity second.
    IRoleRepository provided = module.provideRoleRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // A null repository is rejected with a NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRoleRepository> create(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new RepositoryModule_ProvideRoleRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}
