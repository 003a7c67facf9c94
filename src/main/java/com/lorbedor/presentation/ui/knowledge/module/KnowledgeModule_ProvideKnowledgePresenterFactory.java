/*
 * Supplies the IKnowledgePresenter binding by calling provideKnowledgePresenter on the given
 * module each time get is called. Any scoping is applied outside this factory.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;

import dagger.internal.Factory;

public final class KnowledgeModule_ProvideKnowledgePresenterFactory implements Factory<IKnowledgePresenter> {
  private final KnowledgeModule module;

  public KnowledgeModule_ProvideKnowledgePresenterFactory(KnowledgeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IKnowledgePresenter get() {
    // A null from the module is turned into an immediate NullPointerException, because the
    // provides method is not marked @Nullable.
    IKnowledgePresenter provided = module.provideKnowledgePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IKnowledgePresenter> create(KnowledgeModule module) {
    return new KnowledgeModule_ProvideKnowledgePresenterFactory(module);
  }
}
