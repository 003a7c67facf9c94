/*
 * Produces ICreateCompanySuccessPresenter objects for injection. It holds a MineModule plus
 * providers for CompanyViewData and InvitationViewData. Each get call takes one value from each
 * provider and passes both to provideCreateCompanySuccessPresenter, then rejects a null result.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideCreateCompanySuccessPresenterFactory implements Factory<ICreateCompanySuccessPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  public MineModule_ProvideCreateCompanySuccessPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert invitationViewDataProvider != null;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public ICreateCompanySuccessPresenter get() {  
    // Arguments are evaluated left to right, so the company provider is called before the
    // invitation provider.
    ICreateCompanySuccessPresenter provided = module.provideCreateCompanySuccessPresenter(companyViewDataProvider.get(), invitationViewDataProvider.get());
    // Null is refused because the module method is not marked as nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICreateCompanySuccessPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {  
    return new MineModule_ProvideCreateCompanySuccessPresenterFactory(module, companyViewDataProvider, invitationViewDataProvider);
  }
}
