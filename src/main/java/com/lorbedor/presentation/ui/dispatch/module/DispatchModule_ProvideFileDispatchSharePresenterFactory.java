/*
 * Supplies IFileDispatchSharePresenter instances from DispatchModule. It first resolves a
 * DispatchViewData and a KnowledgeViewData from the providers given at construction, then passes
 * them to the module's provide method. The class keeps no instance itself, so each get() goes
 * through the module again, and any sharing depends on the providers and the module.
 */
package com.lorbedor.presentation.ui.dispatch.module;

import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatchModule_ProvideFileDispatchSharePresenterFactory
    implements Factory<IFileDispatchSharePresenter> {
  private final DispatchModule module;

  private final Provider<DispatchViewData> companyViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public DispatchModule_ProvideFileDispatchSharePresenterFactory(
      DispatchModule module,
      Provider<DispatchViewData> companyViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument
    // surfaces later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IFileDispatchSharePresenter get() {  
    // Both view-data providers are resolved on every call before the module method runs, so an
    // exception from either leaves get() without the module being called.
    IFileDispatchSharePresenter provided = module.provideFileDispatchSharePresenter(companyViewDataProvider.get(), knowledgeViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * This static shortcut for the constructor returns the instance typed as Factory.
   */
  public static Factory<IFileDispatchSharePresenter> create(
      DispatchModule module,
      Provider<DispatchViewData> companyViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    return new DispatchModule_ProvideFileDispatchSharePresenterFactory(module, companyViewDataProvider, knowledgeViewDataProvider);
  }
}
