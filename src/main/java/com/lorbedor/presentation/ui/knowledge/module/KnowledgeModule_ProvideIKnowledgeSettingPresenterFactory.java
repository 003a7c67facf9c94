/*
 * Supplies the knowledge setting presenter for injection by passing the KnowledgeViewData from its
 * provider to the module's provide method each time get() runs.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory implements Factory<IKnowledgeSettingPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // These asserts are active only when the JVM enables assertions; otherwise a null argument is
    // stored and breaks the first get().
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IKnowledgeSettingPresenter get() {
    IKnowledgeSettingPresenter provided = module.provideIKnowledgeSettingPresenter(knowledgeViewDataProvider.get());
    // A null from the module is rejected with a NullPointerException, so a caller of get() always
    // receives a non-null presenter or an exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IKnowledgeSettingPresenter> create(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory(module, knowledgeViewDataProvider);
  }
}
