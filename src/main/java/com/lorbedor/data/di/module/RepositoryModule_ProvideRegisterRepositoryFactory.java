/*
 * Supplies the register repository by taking an ApiServiceProxy and a GlobalEntity from their
 * providers and passing them to RepositoryModule.provideRegisterRepository. No instance is held,
 * so each get() calls the module method once more.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.register.IRegisterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRegisterRepositoryFactory implements Factory<IRegisterRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideRegisterRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    // These checks exist only under enabled assertions; otherwise a null provider shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IRegisterRepository get() {  
    // The proxy is requested before the global entity; a failure in the first provider skips the
    // second.
    IRegisterRepository provided = module.provideRegisterRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // The module method may not yield null; such a result fails fast here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRegisterRepository> create(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new RepositoryModule_ProvideRegisterRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}
