/*
 * Supplies ITaskPresenter instances by delegating to TaskModule.provideTaskPresenter. The module
 * and providers for CompanyViewData and TaskViewData are fixed at construction. Each get requests
 * one value from each provider, company first, calls the module with both and rejects a null
 * result. Nothing is cached here, so sharing depends on the providers and the module.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ITaskPresenter, built from CompanyViewData and TaskViewData every time get is called.
 */
public final class TaskModule_ProvideTaskPresenterFactory implements Factory<ITaskPresenter> {
  private final TaskModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskPresenterFactory(TaskModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {  
    // Enforced only with assertions enabled; otherwise a null argument breaks the first get.
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskPresenter get() {  
    // Arguments are evaluated left to right, so companyViewDataProvider is asked before
    // taskViewDataProvider.
    ITaskPresenter provided = module.provideTaskPresenter(companyViewDataProvider.get(), taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITaskPresenter> create(TaskModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideTaskPresenterFactory(module, companyViewDataProvider, taskViewDataProvider);
  }
}
