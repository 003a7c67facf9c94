/*
 * Supplies IImagePreviewPresenter instances to Dagger by calling
 * PreviewModule.provideImagePreviewPresenter with fresh knowledge and preview view data on every
 * get(). No instance is kept, so reuse depends on the module and providers.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewModule_ProvideImagePreviewPresenterFactory implements Factory<IImagePreviewPresenter> {
  private final PreviewModule module;
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;
  private final Provider<PreviewViewData> previewViewDataProvider;

  public PreviewModule_ProvideImagePreviewPresenterFactory(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider) {  
    // These null checks take effect only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert previewViewDataProvider != null;
    this.previewViewDataProvider = previewViewDataProvider;
  }

  @Override
  public IImagePreviewPresenter get() {  
    // Knowledge view data is passed first and preview view data second, matching the module
    // method's parameter order.
    IImagePreviewPresenter provided = module.provideImagePreviewPresenter(knowledgeViewDataProvider.get(), previewViewDataProvider.get());
    // A null from the module fails immediately with NullPointerException instead of injecting
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IImagePreviewPresenter> create(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider) {  
    return new PreviewModule_ProvideImagePreviewPresenterFactory(module, knowledgeViewDataProvider, previewViewDataProvider);
  }
}
