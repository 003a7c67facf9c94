/*
 * Adapts provideKnowledgeViewData to a Factory. It stores the module and Providers for the
 * knowledge repository, GlobalEntity and the download/upload data source. Each get() resolves all
 * three in that order, calls the module method and throws if the KnowledgeViewData it gets back is
 * null. create is the static way for a component to build it.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideKnowledgeViewDataFactory implements Factory<KnowledgeViewData> {
  private final ViewDataModule module;
  private final Provider<IKnowledgeRepository> knowledgeRepositoryProvider;
  /**
   * Resolved on every get() and passed to the module method as its second argument, matching that
   * method's signature.
   */
  private final Provider<GlobalEntity> globalEntityProvider;
  private final Provider<IDownloadUploadDataSource> dataSourceProvider;

  public ViewDataModule_ProvideKnowledgeViewDataFactory(ViewDataModule module, Provider<IKnowledgeRepository> knowledgeRepositoryProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IDownloadUploadDataSource> dataSourceProvider) {  
    assert module != null;
    this.module = module;
    assert knowledgeRepositoryProvider != null;
    this.knowledgeRepositoryProvider = knowledgeRepositoryProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override 
  public KnowledgeViewData get() {  
    // All three providers are queried on each call, even though the module then passes only the
    // repository and data source on to the KnowledgeViewData constructor.
    KnowledgeViewData provided = module.provideKnowledgeViewData(knowledgeRepositoryProvider.get(), globalEntityProvider.get(), dataSourceProvider.get());
    // Rejects a null result because the provider method is not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<KnowledgeViewData> create(ViewDataModule module, Provider<IKnowledgeRepository> knowledgeRepositoryProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IDownloadUploadDataSource> dataSourceProvider) {  
    return new ViewDataModule_ProvideKnowledgeViewDataFactory(module, knowledgeRepositoryProvider, globalEntityProvider, dataSourceProvider);
  }
}
