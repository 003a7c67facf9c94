/*
 * Supplies the IKcFilePreviewPresenter for injection by handing the KnowledgeViewData from its
 * provider to the module's provide method whenever get() is called.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcFilePreviewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIKcFilePreviewPresenterFactory implements Factory<IKcFilePreviewPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideIKcFilePreviewPresenterFactory(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // Assertions are disabled by default, so a null module or provider may pass here and fail only
    // inside get().
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IKcFilePreviewPresenter get() {
    IKcFilePreviewPresenter provided = module.provideIKcFilePreviewPresenter(knowledgeViewDataProvider.get());
    // A null result is rejected with a NullPointerException rather than returned, and nothing is
    // cached between calls.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IKcFilePreviewPresenter> create(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideIKcFilePreviewPresenterFactory(module, knowledgeViewDataProvider);
  }
}
