/*
 * Produces ICreateCompanyPresenter objects for injection. Each get call takes a CompanyViewData
 * from the stored provider and passes it to provideCreateCompanyPresenter on the stored
 * MineModule. create is a static shortcut for the constructor.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideCreateCompanyPresenterFactory implements Factory<ICreateCompanyPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideCreateCompanyPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICreateCompanyPresenter get() {  
    ICreateCompanyPresenter provided = module.provideCreateCompanyPresenter(companyViewDataProvider.get());
    // A null result is turned into a NullPointerException here, so injection fails at once instead
    // of handing on null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICreateCompanyPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    return new MineModule_ProvideCreateCompanyPresenterFactory(module, companyViewDataProvider);
  }
}
