/*
 * Supplies the edit share folder presenter for injection; get() passes the KnowledgeViewData from
 * its provider to the module's provide method.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIEditShareFolderPresenterFactory implements Factory<IEditShareFolderPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideIEditShareFolderPresenterFactory(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // Both checks depend on JVM assertions being enabled; when they are off, a null is kept and
    // fails only when get() runs.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IEditShareFolderPresenter get() {
    // Each call asks the provider afresh and calls the module again.
    IEditShareFolderPresenter provided = module.provideIEditShareFolderPresenter(knowledgeViewDataProvider.get());
    // A null from the module becomes a NullPointerException here, so callers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IEditShareFolderPresenter> create(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideIEditShareFolderPresenterFactory(module, knowledgeViewDataProvider);
  }
}
