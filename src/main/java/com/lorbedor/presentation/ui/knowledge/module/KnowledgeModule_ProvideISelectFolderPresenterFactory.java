/*
 * Supplies ISelectFolderPresenter instances to Dagger by combining two dependencies: each get()
 * pulls a KnowledgeViewData and a CompanyViewData from their providers and passes both to
 * KnowledgeModule.provideISelectFolderPresenter. A null presenter from the module is rejected with
 * an exception.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFolderPresenterFactory implements Factory<ISelectFolderPresenter> {
  private final KnowledgeModule module;
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;
  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Both provider asserts are active only under -ea; without it a null provider is kept and fails
   * on first get().
   */
  public KnowledgeModule_ProvideISelectFolderPresenterFactory(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override 
  public ISelectFolderPresenter get() {  
    // Java evaluates arguments left to right, so the knowledge provider is called before the
    // company provider; the module method's parameter order must match this pairing.
    ISelectFolderPresenter provided = module.provideISelectFolderPresenter(knowledgeViewDataProvider.get(), companyViewDataProvider.get());
    // Refusing null here keeps the contract that the bound ISelectFolderPresenter is never null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectFolderPresenter> create(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new KnowledgeModule_ProvideISelectFolderPresenterFactory(module, knowledgeViewDataProvider, companyViewDataProvider);
  }
}
