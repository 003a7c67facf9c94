/*
 * Provides the job-picking presenter. get() fetches a CompanyViewData from its provider, builds
 * the presenter through MineModule.provideSelectJobsPresenter, and rejects a null result with a
 * NullPointerException.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideSelectJobsPresenterFactory implements Factory<ISelectJobsPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideSelectJobsPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectJobsPresenter get() {  
    // The company data is obtained at call time. A null presenter from the module is turned into a
    // NullPointerException below.
    ISelectJobsPresenter provided = module.provideSelectJobsPresenter(companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Plain wrapper around the constructor, with the same non-null expectations for both arguments.
   */
  public static Factory<ISelectJobsPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    return new MineModule_ProvideSelectJobsPresenterFactory(module, companyViewDataProvider);
  }
}
