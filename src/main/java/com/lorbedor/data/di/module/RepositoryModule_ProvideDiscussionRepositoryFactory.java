/*
 * Supplies an IDiscussionRepository from RepositoryModule.provideDiscussionRepository, giving it
 * an ApiServiceProxy and a GlobalEntity taken from two providers.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDiscussionRepositoryFactory implements Factory<IDiscussionRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideDiscussionRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    assert module != null;
    this.module = module;
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IDiscussionRepository get() {  
    // Arguments are evaluated left to right, so the ApiServiceProxy provider is asked before the
    // GlobalEntity provider. Both are asked again on every get().
    IDiscussionRepository provided = module.provideDiscussionRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // The module method is not marked @Nullable, so a null repository is treated as an error here
    // and never returned to the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDiscussionRepository> create(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new RepositoryModule_ProvideDiscussionRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}
