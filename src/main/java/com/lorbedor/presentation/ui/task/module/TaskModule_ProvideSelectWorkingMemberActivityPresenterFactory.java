/*
 * Supplies an ISelectWorkingMemberActivityPresenter by passing the CompanyViewData from its
 * provider to TaskModule.provideSelectWorkingMemberActivityPresenter; its single input is company
 * data, with no TaskViewData.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ISelectWorkingMemberActivityPresenter, built from CompanyViewData every time get is called.
 */
public final class TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory implements Factory<ISelectWorkingMemberActivityPresenter> {
  private final TaskModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * The module and company provider are fixed for the factory's life; the asserts reject null only
   * when assertions are enabled at runtime.
   */
  public TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory(TaskModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectWorkingMemberActivityPresenter get() {  
    // Every get reads the provider and calls the module again, and a null from the module is
    // thrown as NullPointerException rather than returned.
    ISelectWorkingMemberActivityPresenter provided = module.provideSelectWorkingMemberActivityPresenter(companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectWorkingMemberActivityPresenter> create(TaskModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    return new TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory(module, companyViewDataProvider);
  }
}
