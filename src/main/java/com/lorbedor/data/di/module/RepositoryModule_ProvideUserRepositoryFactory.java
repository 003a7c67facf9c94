/*
 * Supplies the user repository by taking an ApiServiceProxy, a GlobalEntity and an IAppParam from
 * their providers and passing them to RepositoryModule.provideUserRepository. It is created
 * through create, and each get() calls the module method again, since nothing is cached.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.user.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<IUserRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IAppParam> mIAppParamProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> mIAppParamProvider) {  
    // Only effective with assertions enabled; in a normal run a null provider is kept and fails
    // when get() uses it.
    assert module != null;
    this.module = module;
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert mIAppParamProvider != null;
    this.mIAppParamProvider = mIAppParamProvider;
  }

  @Override
  public IUserRepository get() {  
    // The three providers are asked left to right (proxy, global entity, app parameters), and an
    // exception from one means the later ones are not asked.
    IUserRepository provided = module.provideUserRepository(serviceProxyProvider.get(), globalEntityProvider.get(), mIAppParamProvider.get());
    // A null repository is turned into a NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Parameters are passed to the constructor in the same order the fields are declared.
   */
  public static Factory<IUserRepository> create(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> mIAppParamProvider) {  
    return new RepositoryModule_ProvideUserRepositoryFactory(module, serviceProxyProvider, globalEntityProvider, mIAppParamProvider);
  }
}
