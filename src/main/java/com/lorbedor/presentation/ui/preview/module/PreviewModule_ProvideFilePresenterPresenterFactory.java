/*
 * Supplies IFilePreviewPresenter instances to Dagger by asking
 * PreviewModule.provideFilePresenterPresenter for one on every get() call. Each call fetches fresh
 * values from the knowledge and preview view-data providers. Any scoping or reuse therefore
 * depends on those providers and the module, not on this class.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewModule_ProvideFilePresenterPresenterFactory implements Factory<IFilePreviewPresenter> {
  private final PreviewModule module;
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;
  private final Provider<PreviewViewData> previewViewDataProvider;

  public PreviewModule_ProvideFilePresenterPresenterFactory(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider) {  
    // Java asserts run only when assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert previewViewDataProvider != null;
    this.previewViewDataProvider = previewViewDataProvider;
  }

  @Override
  public IFilePreviewPresenter get() {  
    IFilePreviewPresenter provided = module.provideFilePresenterPresenter(knowledgeViewDataProvider.get(), previewViewDataProvider.get());
    // A null from the module becomes a NullPointerException here rather than being handed to the
    // injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IFilePreviewPresenter> create(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider) {  
    return new PreviewModule_ProvideFilePresenterPresenterFactory(module, knowledgeViewDataProvider, previewViewDataProvider);
  }
}
