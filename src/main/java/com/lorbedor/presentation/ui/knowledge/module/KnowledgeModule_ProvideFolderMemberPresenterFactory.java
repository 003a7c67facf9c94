/*
 * Supplies the folder member presenter for injection by handing the KnowledgeViewData from its
 * provider to the module's provide method each time get() is called.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideFolderMemberPresenterFactory implements Factory<IFolderMemberPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideFolderMemberPresenterFactory(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // These asserts are skipped unless the JVM runs with assertions enabled, so a null argument
    // may only fail later inside get().
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IFolderMemberPresenter get() {
    // No result is cached: every call asks the provider again and calls the module anew, and a
    // null return is rejected below.
    IFolderMemberPresenter provided = module.provideFolderMemberPresenter(knowledgeViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IFolderMemberPresenter> create(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideFolderMemberPresenterFactory(module, knowledgeViewDataProvider);
  }
}
