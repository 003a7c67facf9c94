/*
 * Adapts RepositoryModule.provideCompanyRepository to the Factory interface and, unlike the other
 * repository factories shown, carries a third provider for IMDGlobalManager. A get() call fetches
 * the proxy, the global entity and the global manager in that order, hands all three to the module
 * method, and throws NullPointerException if it returns null. No instance is stored here, so each
 * get() reaches the module again.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.util.IMDGlobalManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCompanyRepositoryFactory implements Factory<ICompanyRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IMDGlobalManager> globalManagerProvider;

  public RepositoryModule_ProvideCompanyRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IMDGlobalManager> globalManagerProvider) {  
    assert module != null;
    this.module = module;
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert globalManagerProvider != null;
    this.globalManagerProvider = globalManagerProvider;
  }

  @Override
  public ICompanyRepository get() {  
    // The three provider calls map one-to-one onto the module method's parameters. Adding a
    // parameter there needs a new provider field, constructor argument and create() argument here.
    ICompanyRepository provided = module.provideCompanyRepository(serviceProxyProvider.get(), globalEntityProvider.get(), globalManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyRepository> create(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IMDGlobalManager> globalManagerProvider) {  
    return new RepositoryModule_ProvideCompanyRepositoryFactory(module, serviceProxyProvider, globalEntityProvider, globalManagerProvider);
  }
}
