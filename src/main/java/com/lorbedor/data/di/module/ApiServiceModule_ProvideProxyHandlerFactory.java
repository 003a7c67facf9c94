/*
 * Supplies ProxyHandler by pulling a token repository, GlobalEntity, network manager and
 * IMDGlobalManager from four providers and passing them to ApiServiceModule.provideProxyHandler on
 * every get, rejecting a null result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ProxyHandler;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideProxyHandlerFactory implements Factory<ProxyHandler> {
  private final ApiServiceModule module;

  private final Provider<ITokenRepository> tokenRepositoryProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IMDGlobalManager> mdGlobalManagerProvider;

  public ApiServiceModule_ProvideProxyHandlerFactory(ApiServiceModule module, Provider<ITokenRepository> tokenRepositoryProvider, Provider<GlobalEntity> globalEntityProvider, Provider<INetworkManager> networkManagerProvider, Provider<IMDGlobalManager> mdGlobalManagerProvider) {  
    // Each assert runs only with assertions enabled; without them a null module or provider is
    // stored and fails with NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert tokenRepositoryProvider != null;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
    assert mdGlobalManagerProvider != null;
    this.mdGlobalManagerProvider = mdGlobalManagerProvider;
  }

  @Override
  public ProxyHandler get() {  
    // Arguments are evaluated left to right, so the token repository is fetched first, and if a
    // provider throws, the ones after it are not called. Each get calls all four providers, so any
    // sharing of those objects comes from how the providers are scoped.
    ProxyHandler provided = module.provideProxyHandler(tokenRepositoryProvider.get(), globalEntityProvider.get(), networkManagerProvider.get(), mdGlobalManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProxyHandler> create(ApiServiceModule module, Provider<ITokenRepository> tokenRepositoryProvider, Provider<GlobalEntity> globalEntityProvider, Provider<INetworkManager> networkManagerProvider, Provider<IMDGlobalManager> mdGlobalManagerProvider) {  
    return new ApiServiceModule_ProvideProxyHandlerFactory(module, tokenRepositoryProvider, globalEntityProvider, networkManagerProvider, mdGlobalManagerProvider);
  }
}
