/*
 * Supplies INodeListPresenter instances to Dagger: get() fetches a KnowledgeViewData, passes it to
 * KnowledgeModule.provideNodeListPresenter and turns a null result into a NullPointerException.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideNodeListPresenterFactory implements Factory<INodeListPresenter> {
  private final KnowledgeModule module;
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * Argument checks depend on Java assertions being enabled; with them off, nulls pass through
   * silently.
   */
  public KnowledgeModule_ProvideNodeListPresenterFactory(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override 
  public INodeListPresenter get() {  
    // The KnowledgeViewData provider is called every time a presenter is requested.
    INodeListPresenter provided = module.provideNodeListPresenter(knowledgeViewDataProvider.get());
    // A null from the module is not allowed to reach the injection point; it throws here instead.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INodeListPresenter> create(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    return new KnowledgeModule_ProvideNodeListPresenterFactory(module, knowledgeViewDataProvider);
  }
}
