/*
 * Supplies the create share folder presenter for injection by combining a KnowledgeViewData and a
 * CompanyViewData from their providers in one call to the module's provide method. The constructor
 * or create() records the module and both providers, and get() builds a result on demand.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideICreateShareFolderPresenterFactory implements Factory<ICreateShareFolderPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public KnowledgeModule_ProvideICreateShareFolderPresenterFactory(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // Assertions are off by default in the JVM, so these null checks may not run and a null would
    // then surface on get().
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICreateShareFolderPresenter get() {
    // Knowledge data is fetched before company data, matching the module method's parameter order,
    // and nothing is cached between calls.
    ICreateShareFolderPresenter provided = module.provideICreateShareFolderPresenter(knowledgeViewDataProvider.get(), companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICreateShareFolderPresenter> create(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new KnowledgeModule_ProvideICreateShareFolderPresenterFactory(module, knowledgeViewDataProvider, companyViewDataProvider);
  }
}
