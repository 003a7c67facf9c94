/*
 * Supplies ITaskLogPresenter instances by calling TaskModule.provideTaskLogPresenter with data
 * from the stored TaskViewData provider each time get runs. A null presenter is refused with a
 * NullPointerException, so callers never receive null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ITaskLogPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideTaskLogPresenterFactory implements Factory<ITaskLogPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskLogPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    // These guards run only under enabled assertions; a null passed otherwise fails on first use.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskLogPresenter get() {  
    ITaskLogPresenter provided = module.provideTaskLogPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITaskLogPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideTaskLogPresenterFactory(module, taskViewDataProvider);
  }
}
