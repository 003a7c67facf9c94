/*
 * Supplies ITaskGanttChartPresenter instances through TaskModule.provideTaskGanttChartPresenter.
 * The module and a TaskViewData provider are fixed at construction; each get asks the provider for
 * data, calls the module once and passes the presenter on only if it is non-null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskGanttChartPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ITaskGanttChartPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideTaskGanttChartPresenterFactory implements Factory<ITaskGanttChartPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskGanttChartPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    // Without assertions enabled these lines do nothing, and a null argument surfaces only when
    // get is called.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskGanttChartPresenter get() {  
    ITaskGanttChartPresenter provided = module.provideTaskGanttChartPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITaskGanttChartPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideTaskGanttChartPresenterFactory(module, taskViewDataProvider);
  }
}
