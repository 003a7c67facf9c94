/*
 * Produces IEditCompanyCardPresenter objects for injection. It holds a MineModule and four
 * providers: CompanyViewData, PassportViewData, ContactViewData and OauthViewData. Each get call
 * draws one value from every provider and passes all four to provideEditCompanyCardPresenter in
 * that order. A null presenter is rejected, and create builds the factory without calling the
 * constructor directly.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideEditCompanyCardPresenterFactory implements Factory<IEditCompanyCardPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<OauthViewData> mOauthViewDataProvider;

  /**
   * Every argument must be non-null; the asserts enforce this only when Java assertions are
   * enabled, otherwise a null provider fails only when get is first called.
   */
  public MineModule_ProvideEditCompanyCardPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<PassportViewData> passportViewDataProvider, Provider<ContactViewData> contactViewDataProvider, Provider<OauthViewData> mOauthViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert passportViewDataProvider != null;
    this.passportViewDataProvider = passportViewDataProvider;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
    assert mOauthViewDataProvider != null;
    this.mOauthViewDataProvider = mOauthViewDataProvider;
  }

  @Override
  public IEditCompanyCardPresenter get() {  
    // Arguments are evaluated left to right, so the providers are called in the order company,
    // passport, contact, oauth; the parameter order of the module method must match.
    IEditCompanyCardPresenter provided = module.provideEditCompanyCardPresenter(companyViewDataProvider.get(), passportViewDataProvider.get(), contactViewDataProvider.get(), mOauthViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IEditCompanyCardPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<PassportViewData> passportViewDataProvider, Provider<ContactViewData> contactViewDataProvider, Provider<OauthViewData> mOauthViewDataProvider) {  
    return new MineModule_ProvideEditCompanyCardPresenterFactory(module, companyViewDataProvider, passportViewDataProvider, contactViewDataProvider, mOauthViewDataProvider);
  }
}
