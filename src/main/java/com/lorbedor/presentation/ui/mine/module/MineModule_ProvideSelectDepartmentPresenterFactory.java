/*
 * Provides the department-picking presenter. Each get() asks its provider for a CompanyViewData
 * and passes it to MineModule.provideSelectDepartmentPresenter, throwing a NullPointerException
 * when the module yields null.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideSelectDepartmentPresenterFactory implements Factory<ISelectDepartmentPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Assertions guard against null inputs only when they are enabled at run time. Without them, a
   * null provider surfaces as a NullPointerException on get().
   */
  public MineModule_ProvideSelectDepartmentPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectDepartmentPresenter get() {  
    // There is one module call per get(), and this class keeps no instance, so how fresh the
    // presenter is depends on the module.
    ISelectDepartmentPresenter provided = module.provideSelectDepartmentPresenter(companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectDepartmentPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    return new MineModule_ProvideSelectDepartmentPresenterFactory(module, companyViewDataProvider);
  }
}
