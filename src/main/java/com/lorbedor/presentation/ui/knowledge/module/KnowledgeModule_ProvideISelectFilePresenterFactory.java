/*
 * Supplies ISelectFilePresenter instances to Dagger: each get() asks its provider for a
 * CompanyViewData, passes it to KnowledgeModule.provideISelectFilePresenter and refuses a null
 * result.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFilePresenterFactory implements Factory<ISelectFilePresenter> {
  private final KnowledgeModule module;
  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * The asserts only run when the JVM has assertions enabled; otherwise a null argument is stored
   * as is and surfaces as an exception in get().
   */
  public KnowledgeModule_ProvideISelectFilePresenterFactory(KnowledgeModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override 
  public ISelectFilePresenter get() {  
    // The provider is queried on every call, so whether each presenter gets the same
    // CompanyViewData depends on how that provider was built.
    ISelectFilePresenter provided = module.provideISelectFilePresenter(companyViewDataProvider.get());
    // A module method that returns null is turned into an immediate NullPointerException here, so
    // no injected field can be null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectFilePresenter> create(KnowledgeModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    return new KnowledgeModule_ProvideISelectFilePresenterFactory(module, companyViewDataProvider);
  }
}
