/*
 * Supplies an IProjectTaskListPresenter by feeding the TaskViewData from its provider into
 * TaskModule.provideProjectTaskListPresenter and returning the non-null result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectTaskListPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideProjectTaskListPresenterFactory implements Factory<IProjectTaskListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * A null argument passes unnoticed unless assertions are enabled, and would then fail only
   * inside get.
   */
  public TaskModule_ProvideProjectTaskListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectTaskListPresenter get() {  
    // Provider and module are consulted on every call; a null from the module becomes a
    // NullPointerException, so callers can rely on a non-null presenter.
    IProjectTaskListPresenter provided = module.provideProjectTaskListPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectTaskListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideProjectTaskListPresenterFactory(module, taskViewDataProvider);
  }
}
