/*
 * Supplies the ILoadedPresenter for injection by feeding the KnowledgeViewData from its provider
 * into the module's provide method on each get().
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideILoadedPresenterFactory implements Factory<ILoadedPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideILoadedPresenterFactory(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // The null asserts are skipped unless assertions are enabled, so a null argument would
    // otherwise reach get() and fail there.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ILoadedPresenter get() {
    // Each call repeats the provider lookup and the module call; no result is kept between calls.
    ILoadedPresenter provided = module.provideILoadedPresenter(knowledgeViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILoadedPresenter> create(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideILoadedPresenterFactory(module, knowledgeViewDataProvider);
  }
}
