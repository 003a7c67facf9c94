/*
 * Supplies INewTaskDetailPresenter instances by fetching a TaskViewData and a CompanyViewData from
 * their providers on each get and passing both, in that order, to TaskModule's
 * provideNewTaskDetailPresenter. The module and providers are set once, directly or through
 * create.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideNewTaskDetailPresenterFactory implements Factory<INewTaskDetailPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled.
   */
  public TaskModule_ProvideNewTaskDetailPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public INewTaskDetailPresenter get() {  
    // Argument order matches the module method's parameters: task data, then company data.
    INewTaskDetailPresenter provided = module.provideNewTaskDetailPresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
    // A null result triggers NullPointerException rather than being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewTaskDetailPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new TaskModule_ProvideNewTaskDetailPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }
}
