/*
 * Produces ICompanyInvitationPresenter objects for injection by passing a CompanyViewData, taken
 * from the stored provider, to the module's provideCompanyInvitationPresenter. The module and the
 * provider are fixed at construction, and create offers the same construction as a static call.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideCompanyInvitationPresenterFactory implements Factory<ICompanyInvitationPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideCompanyInvitationPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICompanyInvitationPresenter get() {  
    // Each call fetches a value from the provider and runs the module method again; this class
    // keeps no presenter of its own.
    ICompanyInvitationPresenter provided = module.provideCompanyInvitationPresenter(companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyInvitationPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    return new MineModule_ProvideCompanyInvitationPresenterFactory(module, companyViewDataProvider);
  }
}
