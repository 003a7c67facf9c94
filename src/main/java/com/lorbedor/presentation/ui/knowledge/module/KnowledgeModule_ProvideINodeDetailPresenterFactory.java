/*
 * Supplies the INodeDetailPresenter for injection by passing the KnowledgeViewData from its
 * provider to the module's provide method whenever get() is called.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideINodeDetailPresenterFactory implements Factory<INodeDetailPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideINodeDetailPresenterFactory(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // These asserts run only with assertions enabled; otherwise the constructor accepts nulls and
    // get() fails later.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public INodeDetailPresenter get() {
    // The provider and module are called afresh every time, and a null result is rejected below
    // with a NullPointerException.
    INodeDetailPresenter provided = module.provideINodeDetailPresenter(knowledgeViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INodeDetailPresenter> create(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideINodeDetailPresenterFactory(module, knowledgeViewDataProvider);
  }
}
