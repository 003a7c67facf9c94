/*
 * Supplies the file dispatch authority edit presenter for injection by passing the current
 * KnowledgeViewData from its provider to the module's provide method. The constructor or create()
 * stores the module and the provider, and each get() then builds a result on demand.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory implements Factory<IFileDispatchAuthorityEditPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null is stored and
    // surfaces on the first get().
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IFileDispatchAuthorityEditPresenter get() {
    // The provider is asked again on every call, and nothing here caches the result.
    IFileDispatchAuthorityEditPresenter provided = module.provideFileDispatchAuthorityEditPresenter(knowledgeViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IFileDispatchAuthorityEditPresenter> create(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory(module, knowledgeViewDataProvider);
  }
}
