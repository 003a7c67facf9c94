/*
 * Supplies IKCRecentUsedFilePresenter instances to Dagger: get() takes a KnowledgeViewData from
 * its provider, hands it to KnowledgeModule.provideKCRecentUsedFilePresenter and throws if the
 * module returns null.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory implements Factory<IKCRecentUsedFilePresenter> {
  private final KnowledgeModule module;
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * These asserts guard against null only when assertions are enabled at runtime; otherwise a null
   * is stored unchecked.
   */
  public KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override 
  public IKCRecentUsedFilePresenter get() {  
    // The provider is queried on each get(), so every presenter request triggers a fresh lookup of
    // KnowledgeViewData.
    IKCRecentUsedFilePresenter provided = module.provideKCRecentUsedFilePresenter(knowledgeViewDataProvider.get());
    // Fails fast on a null module result, so callers never receive a missing presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IKCRecentUsedFilePresenter> create(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    return new KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory(module, knowledgeViewDataProvider);
  }
}
