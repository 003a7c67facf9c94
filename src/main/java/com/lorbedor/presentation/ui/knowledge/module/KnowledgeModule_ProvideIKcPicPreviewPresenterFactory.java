/*
 * Supplies the IKcPicPreviewPresenter for injection; each get() reads the current
 * KnowledgeViewData from its provider and passes it to the module's provide method.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcPicPreviewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIKcPicPreviewPresenterFactory implements Factory<IKcPicPreviewPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideIKcPicPreviewPresenterFactory(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // With assertions disabled, as is the JVM default, these lines only store the arguments, and a
    // null one fails on the first get().
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IKcPicPreviewPresenter get() {
    // No instance is cached here; the provider and the module are called again each time, and a
    // null return is rejected below.
    IKcPicPreviewPresenter provided = module.provideIKcPicPreviewPresenter(knowledgeViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IKcPicPreviewPresenter> create(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideIKcPicPreviewPresenterFactory(module, knowledgeViewDataProvider);
  }
}
