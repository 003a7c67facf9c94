/*
 * Supplies the knowledge repository by fetching an ApiServiceProxy, an OkHttpClient and a
 * GlobalEntity from their providers and passing them to
 * RepositoryModule.provideKnowledgeRepository. Callers obtain it through create; this class caches
 * nothing, so each get() runs the module method again.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RepositoryModule_ProvideKnowledgeRepositoryFactory implements Factory<IKnowledgeRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideKnowledgeRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<GlobalEntity> globalEntityProvider) {  
    // These asserts only fire when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later inside get().
    assert module != null;
    this.module = module;
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IKnowledgeRepository get() {  
    // Java evaluates arguments left to right, so the proxy, client and global entity are requested
    // in that order; if one provider throws, the later ones are never asked.
    IKnowledgeRepository provided = module.provideKnowledgeRepository(serviceProxyProvider.get(), okHttpClientProvider.get(), globalEntityProvider.get());
    // A null from the module method is rejected here, so no injection site ever receives a null
    // repository.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IKnowledgeRepository> create(RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new RepositoryModule_ProvideKnowledgeRepositoryFactory(module, serviceProxyProvider, okHttpClientProvider, globalEntityProvider);
  }
}
