/*
 * Supplies the search presenter to the Dagger object graph by fetching one instance from each of
 * six dependency providers and passing them to SearchModule.provideGlobalSearchPresenter. Callers
 * obtain the factory through create, then call get whenever a presenter is needed. Each get asks
 * every provider afresh, so whether instances are shared depends on how those providers are
 * scoped.
 */
package com.lorbedor.presentation.ui.search.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModule_ProvideGlobalSearchPresenterFactory implements Factory<ISearchPresenter> {
  private final SearchModule module;

  private final Provider<SearchViewData> searchViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<ContactPatch> contactPatchProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public SearchModule_ProvideGlobalSearchPresenterFactory(SearchModule module,
      Provider<SearchViewData> searchViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<ContactPatch> contactPatchProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and surfaces later as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert searchViewDataProvider != null;
    this.searchViewDataProvider = searchViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
    assert contactPatchProvider != null;
    this.contactPatchProvider = contactPatchProvider;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ISearchPresenter get() {
    // The providers are queried in the same order as the module method's parameters, and any
    // exception from a provider or from the module passes straight to the caller.
    ISearchPresenter provided = module.provideGlobalSearchPresenter(searchViewDataProvider.get(), companyViewDataProvider.get(), contactViewDataProvider.get(), contactPatchProvider.get(), apkViewDataProvider.get(), taskViewDataProvider.get());
    // Enforces the non-null contract of the module method, turning a null return into an immediate
    // NullPointerException rather than a later failure where the presenter is injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to the constructor that returns the instance typed as the
   * Factory interface.
   */
  public static Factory<ISearchPresenter> create(SearchModule module,
      Provider<SearchViewData> searchViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<ContactPatch> contactPatchProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    return new SearchModule_ProvideGlobalSearchPresenterFactory(module, searchViewDataProvider, companyViewDataProvider, contactViewDataProvider, contactPatchProvider, apkViewDataProvider, taskViewDataProvider);
  }
}
