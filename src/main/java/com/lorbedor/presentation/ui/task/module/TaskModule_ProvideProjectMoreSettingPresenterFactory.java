/*
 * Supplies an IProjectMoreSettingPresenter by combining one TaskViewData and one CompanyViewData,
 * taken from injected providers, through TaskModule.provideProjectMoreSettingPresenter, and
 * refuses to return null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectMoreSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectMoreSettingPresenter, built from TaskViewData and CompanyViewData every time get is called.
 */
public final class TaskModule_ProvideProjectMoreSettingPresenterFactory implements Factory<IProjectMoreSettingPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * All three references must be non-null for get to work; the asserts enforce this only when
   * assertions are enabled, otherwise a null shows up as a NullPointerException on the first get.
   */
  public TaskModule_ProvideProjectMoreSettingPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IProjectMoreSettingPresenter get() {  
    // The task value is fetched before the company value since Java evaluates arguments left to
    // right; both are fetched again on every call.
    IProjectMoreSettingPresenter provided = module.provideProjectMoreSettingPresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor with these arguments.
   */
  public static Factory<IProjectMoreSettingPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new TaskModule_ProvideProjectMoreSettingPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }
}
