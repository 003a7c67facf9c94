/*
 * Supplies the file dispatch share presenter for injection by pulling both a DispatchViewData and
 * a KnowledgeViewData from their providers and handing them to the module's provide method.
 * Instances come from the constructor or create(), and each get() builds a result on demand.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideFileDispatchSharePresenterFactory implements Factory<IFileDispatchSharePresenter> {
  private final KnowledgeModule module;

  private final Provider<DispatchViewData> dispatchViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideFileDispatchSharePresenterFactory(
      KnowledgeModule module,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // Assertions run only when enabled at JVM start; without them a null provider is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert dispatchViewDataProvider != null;
    this.dispatchViewDataProvider = dispatchViewDataProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IFileDispatchSharePresenter get() {
    // Dispatch data is fetched before knowledge data, matching the module method's parameter
    // order; each call asks both providers again and caches nothing.
    IFileDispatchSharePresenter provided = module.provideFileDispatchSharePresenter(dispatchViewDataProvider.get(), knowledgeViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IFileDispatchSharePresenter> create(
      KnowledgeModule module,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideFileDispatchSharePresenterFactory(module, dispatchViewDataProvider, knowledgeViewDataProvider);
  }
}
