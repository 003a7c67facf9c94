/*
 * Produces IAddTaskTagPresenter objects for injection: get fetches a TaskViewData from the stored
 * provider and hands it to TaskModule's provideAddTaskTagPresenter. create is a static shortcut
 * for the constructor.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideAddTaskTagPresenterFactory implements Factory<IAddTaskTagPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Null arguments are caught only when assertions are enabled; otherwise a null surfaces later
   * inside get.
   */
  public TaskModule_ProvideAddTaskTagPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IAddTaskTagPresenter get() {  
    IAddTaskTagPresenter provided = module.provideAddTaskTagPresenter(taskViewDataProvider.get());
    // Rejects a null result with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAddTaskTagPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideAddTaskTagPresenterFactory(module, taskViewDataProvider);
  }
}
