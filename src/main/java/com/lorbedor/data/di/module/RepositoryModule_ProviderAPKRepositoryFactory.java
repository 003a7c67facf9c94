/*
 * Supplies the APK repository by taking an ApiServiceProxy and a GlobalEntity from their providers
 * and handing them to RepositoryModule.providerAPKRepository. Each get() repeats that call,
 * because nothing is cached.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.apk.IAPKRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProviderAPKRepositoryFactory implements Factory<IAPKRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProviderAPKRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    // These asserts are skipped unless assertions are enabled; a null provider then fails later in
    // get().
    assert module != null;
    this.module = module;
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IAPKRepository get() {  
    // Arguments are evaluated left to right, so the proxy is fetched first.
    IAPKRepository provided = module.providerAPKRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // A null return is rejected with a NullPointerException rather than injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAPKRepository> create(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new RepositoryModule_ProviderAPKRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}
