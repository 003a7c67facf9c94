/*
 * Supplies the OAuth repository from four dependencies: an ApiServiceProxy, a GlobalEntity, an
 * IAppParam and an IAppUrl, fetched from their providers and passed to
 * RepositoryModule.provideOauthRepository. It is built through create and keeps no instance, so
 * every get() calls the module method anew.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.oauth.IOauthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOauthRepositoryFactory implements Factory<IOauthRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IAppParam> iAppParamProvider;

  private final Provider<IAppUrl> iAppUrlProvider;

  public RepositoryModule_ProvideOauthRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> iAppParamProvider, Provider<IAppUrl> iAppUrlProvider) {  
    // The null checks run only when the JVM has assertions enabled; in a normal run a null
    // provider is accepted and fails only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert iAppParamProvider != null;
    this.iAppParamProvider = iAppParamProvider;
    assert iAppUrlProvider != null;
    this.iAppUrlProvider = iAppUrlProvider;
  }

  @Override
  public IOauthRepository get() {  
    // The four providers are asked in parameter order: proxy, global entity, app parameters, then
    // app URL; an exception from one stops the rest from being asked.
    IOauthRepository provided = module.provideOauthRepository(serviceProxyProvider.get(), globalEntityProvider.get(), iAppParamProvider.get(), iAppUrlProvider.get());
    // Refusing null here keeps the contract that a non-nullable binding never injects null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The constructor's argument order must match the order of the fields set there.
   */
  public static Factory<IOauthRepository> create(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> iAppParamProvider, Provider<IAppUrl> iAppUrlProvider) {  
    return new RepositoryModule_ProvideOauthRepositoryFactory(module, serviceProxyProvider, globalEntityProvider, iAppParamProvider, iAppUrlProvider);
  }
}
