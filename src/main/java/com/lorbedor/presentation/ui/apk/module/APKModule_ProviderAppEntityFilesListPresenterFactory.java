/*
 * Wraps APKModule.providerAppEntityFilesListPresenter as a Factory. The module, an APKViewData
 * provider and a KnowledgeViewData provider are stored once; get() forwards both provided values
 * to the module method and refuses a null presenter. create() is a static alternative to the
 * constructor.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an IAppEntityFilesListPresenter through APKModule, pulling fresh view data from its
 * providers on each get().
 */
public final class APKModule_ProviderAppEntityFilesListPresenterFactory implements Factory<IAppEntityFilesListPresenter> {
  private final APKModule module;
  private final Provider<APKViewData> apkViewDataProvider;
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public APKModule_ProviderAppEntityFilesListPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // The asserts check arguments only when assertions are enabled, so a null otherwise turns up
    // later, inside get().
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IAppEntityFilesListPresenter get() {
    // get() itself builds a new presenter on each call; any reuse under @PerActivity depends on
    // how the component wraps this factory.
    IAppEntityFilesListPresenter provided = module.providerAppEntityFilesListPresenter(apkViewDataProvider.get(), knowledgeViewDataProvider.get());
    // Enforces that the non-@Nullable provider method never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppEntityFilesListPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new APKModule_ProviderAppEntityFilesListPresenterFactory(module, apkViewDataProvider, knowledgeViewDataProvider);
  }
}
