/*
 * Supplies ICreateTemplateProjectPresenter instances by drawing a TaskViewData and then a
 * CompanyViewData from their providers on every get and handing both to TaskModule's
 * provideCreateTemplateProjectPresenter. Construction, directly or through create, fixes the
 * module and the two providers.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideCreateTemplateProjectPresenterFactory implements Factory<ICreateTemplateProjectPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Null arguments trip the asserts only when assertions are enabled; otherwise they surface as a
   * NullPointerException on the first get.
   */
  public TaskModule_ProvideCreateTemplateProjectPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICreateTemplateProjectPresenter get() {  
    // Each call queries both providers afresh before the module builds the presenter.
    ICreateTemplateProjectPresenter provided = module.provideCreateTemplateProjectPresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
    // Null is not allowed as a result and raises NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICreateTemplateProjectPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new TaskModule_ProvideCreateTemplateProjectPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }
}
