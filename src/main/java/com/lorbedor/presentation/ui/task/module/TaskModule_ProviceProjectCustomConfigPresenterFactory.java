/*
 * Supplies IProjectCustomConfigPresenter instances by passing a TaskViewData from its provider to
 * TaskModule's proviceProjectCustomConfigPresenter. The module and provider are fixed at
 * construction, through the constructor or create. Each get call asks the provider again before
 * calling the module.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectCustomConfigPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProviceProjectCustomConfigPresenterFactory implements Factory<IProjectCustomConfigPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * The null checks are assert statements, so they run only when assertions are enabled.
   */
  public TaskModule_ProviceProjectCustomConfigPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectCustomConfigPresenter get() {  
    IProjectCustomConfigPresenter provided = module.proviceProjectCustomConfigPresenter(taskViewDataProvider.get());
    // A null from the module becomes a NullPointerException instead of being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectCustomConfigPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProviceProjectCustomConfigPresenterFactory(module, taskViewDataProvider);
  }
}
