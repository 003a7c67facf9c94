/*
 * Supplies ISelectFolderFragmentPresenter instances to Dagger: get() fetches a KnowledgeViewData
 * from its provider, hands it to KnowledgeModule.provideISelectFolderFragmentPresenter and throws
 * instead of returning null.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory implements Factory<ISelectFolderFragmentPresenter> {
  private final KnowledgeModule module;
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * Null checks rely on Java assertions, which are off unless enabled with -ea, so a null here is
   * otherwise only caught when get() runs.
   */
  public KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override 
  public ISelectFolderFragmentPresenter get() {  
    // The KnowledgeViewData is requested anew for each presenter built; the module method decides
    // whether the presenter is new or shared.
    ISelectFolderFragmentPresenter provided = module.provideISelectFolderFragmentPresenter(knowledgeViewDataProvider.get());
    // A null result from the module fails fast with a NullPointerException rather than reaching
    // the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectFolderFragmentPresenter> create(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    return new KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory(module, knowledgeViewDataProvider);
  }
}
