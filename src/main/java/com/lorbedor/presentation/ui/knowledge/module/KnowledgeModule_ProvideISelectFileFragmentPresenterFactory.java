/*
 * Supplies the ISelectFileFragmentPresenter for injection; get() obtains the current
 * KnowledgeViewData from its provider and passes it to the module's provide method.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFileFragmentPresenterFactory implements Factory<ISelectFileFragmentPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideISelectFileFragmentPresenterFactory(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // Assertions are off by default in the JVM, so these checks may not run and a null argument
    // would then fail only inside get().
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ISelectFileFragmentPresenter get() {
    // Nothing is cached: each call asks the provider and module again, and a null return is
    // rejected with a NullPointerException.
    ISelectFileFragmentPresenter provided = module.provideISelectFileFragmentPresenter(knowledgeViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectFileFragmentPresenter> create(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideISelectFileFragmentPresenterFactory(module, knowledgeViewDataProvider);
  }
}
