/*
 * Supplies an IAmbassadorRepository from RepositoryModule.provideIAmbassadorRepository, passing it
 * an ApiServiceProxy and a GlobalEntity drawn from two providers. Its provider field is named
 * apiServiceProxyProvider where the sibling repository factories use serviceProxyProvider, but the
 * type is the same Provider<ApiServiceProxy>.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.share.IAmbassadorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideIAmbassadorRepositoryFactory implements Factory<IAmbassadorRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideIAmbassadorRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    assert module != null;
    this.module = module;
    assert apiServiceProxyProvider != null;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IAmbassadorRepository get() {  
    // The ApiServiceProxy provider is queried before the GlobalEntity provider, per Java's
    // left-to-right argument order. Both are queried again on each get(), and nothing is cached.
    IAmbassadorRepository provided = module.provideIAmbassadorRepository(apiServiceProxyProvider.get(), globalEntityProvider.get());
    // A null module result is refused here, so the graph never injects a null repository.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAmbassadorRepository> create(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new RepositoryModule_ProvideIAmbassadorRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider);
  }
}
