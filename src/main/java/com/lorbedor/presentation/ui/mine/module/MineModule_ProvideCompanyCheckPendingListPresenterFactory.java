/*
 * Builds ICompanyCheckPendingListPresenter objects for injection. It keeps a MineModule and three
 * providers, for CompanyViewData, ContactViewData and ContactPatch. Each get call asks every
 * provider for a value and passes the three values to provideCompanyCheckPendingListPresenter. No
 * presenter is kept here, so each get call runs the module method again.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideCompanyCheckPendingListPresenterFactory implements Factory<ICompanyCheckPendingListPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<ContactPatch> contactPatchProvider;

  /**
   * All four arguments must be non-null; the asserts check this only when Java assertions are
   * enabled, otherwise a null provider fails at the first get call.
   */
  public MineModule_ProvideCompanyCheckPendingListPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ContactViewData> contactViewDataProvider, Provider<ContactPatch> contactPatchProvider) {  
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
    assert contactPatchProvider != null;
    this.contactPatchProvider = contactPatchProvider;
  }

  @Override
  public ICompanyCheckPendingListPresenter get() {  
    // Java evaluates arguments left to right, so the providers are called in the order company,
    // contact, patch before the module method runs.
    ICompanyCheckPendingListPresenter provided = module.provideCompanyCheckPendingListPresenter(companyViewDataProvider.get(), contactViewDataProvider.get(), contactPatchProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyCheckPendingListPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ContactViewData> contactViewDataProvider, Provider<ContactPatch> contactPatchProvider) {  
    return new MineModule_ProvideCompanyCheckPendingListPresenterFactory(module, companyViewDataProvider, contactViewDataProvider, contactPatchProvider);
  }
}
