/*
 * Supplies ITaskFilterPresenter instances by delegating to TaskModule.provideTaskFilterPresenter.
 * The constructor or create stores the module and two providers. Each get then pulls a
 * CompanyViewData and a TaskViewData from those providers, passes both to the module and rejects a
 * null result. Nothing is cached here, so whether presenters are shared depends on the providers
 * and the module.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ITaskFilterPresenter, built from CompanyViewData and TaskViewData every time get is called.
 */
public final class TaskModule_ProvideTaskFilterPresenterFactory implements Factory<ITaskFilterPresenter> {
  private final TaskModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskFilterPresenterFactory(TaskModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {  
    // These checks run only when the JVM enables assertions; otherwise a null argument is stored
    // and fails later, on the first get.
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskFilterPresenter get() {  
    // Java evaluates arguments left to right, so company data is requested before task data.
    ITaskFilterPresenter provided = module.provideTaskFilterPresenter(companyViewDataProvider.get(), taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITaskFilterPresenter> create(TaskModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideTaskFilterPresenterFactory(module, companyViewDataProvider, taskViewDataProvider);
  }
}
