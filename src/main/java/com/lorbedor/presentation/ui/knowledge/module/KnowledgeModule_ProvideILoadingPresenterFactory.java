/*
 * Supplies the ILoadingPresenter for injection, calling the module's provide method with the
 * KnowledgeViewData its provider returns each time get() runs.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideILoadingPresenterFactory implements Factory<ILoadingPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideILoadingPresenterFactory(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // Without JVM assertions enabled these checks do nothing, and a null argument only fails once
    // get() is called.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ILoadingPresenter get() {
    // The provider and module are asked again on every call; nothing is cached.
    ILoadingPresenter provided = module.provideILoadingPresenter(knowledgeViewDataProvider.get());
    if (provided == null) {
      // A null presenter from the module is turned into a NullPointerException instead of being
      // returned.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILoadingPresenter> create(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideILoadingPresenterFactory(module, knowledgeViewDataProvider);
  }
}
