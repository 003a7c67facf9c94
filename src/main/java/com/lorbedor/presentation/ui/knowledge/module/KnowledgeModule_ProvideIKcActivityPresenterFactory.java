/*
 * Supplies the IKcActivityPresenter for injection by passing a KnowledgeViewData and a
 * CompanyViewData from their providers to the module's provide method. The constructor or create()
 * only records the arguments, and the module is called only when get() runs.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIKcActivityPresenterFactory implements Factory<IKcActivityPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public KnowledgeModule_ProvideIKcActivityPresenterFactory(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // These asserts run only with JVM assertions enabled, so without them a null argument is
    // accepted here and fails on get().
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IKcActivityPresenter get() {
    // Knowledge data is read before company data, in the order the module method takes them, and
    // every call repeats both lookups.
    IKcActivityPresenter provided = module.provideIKcActivityPresenter(knowledgeViewDataProvider.get(), companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IKcActivityPresenter> create(
      KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new KnowledgeModule_ProvideIKcActivityPresenterFactory(module, knowledgeViewDataProvider, companyViewDataProvider);
  }
}
