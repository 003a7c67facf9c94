/*
 * Supplies ITaskListPresenter instances by handing a TaskViewData from the stored provider to
 * TaskModule.provideTaskListPresenter on every get. Nothing is cached here, and a null result is
 * turned into a NullPointerException with a fixed message.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ITaskListPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideTaskListPresenterFactory implements Factory<ITaskListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    // Enforced only with assertions enabled; otherwise a null module or provider fails at the
    // first get.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskListPresenter get() {  
    ITaskListPresenter provided = module.provideTaskListPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITaskListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideTaskListPresenterFactory(module, taskViewDataProvider);
  }
}
