/*
 * Creates IColleagueTaskListPresenter objects on demand by handing TaskModule's
 * provideColleagueTaskListPresenter a TaskViewData taken from its provider at each get call.
 * Whether repeated calls share instances depends on that provider and module method.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideColleagueTaskListPresenterFactory implements Factory<IColleagueTaskListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Stores both collaborators; the asserts guard against null only when assertions are on.
   */
  public TaskModule_ProvideColleagueTaskListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IColleagueTaskListPresenter get() {  
    IColleagueTaskListPresenter provided = module.provideColleagueTaskListPresenter(taskViewDataProvider.get());
    // Null results are refused with a NullPointerException, so callers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IColleagueTaskListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideColleagueTaskListPresenterFactory(module, taskViewDataProvider);
  }
}
