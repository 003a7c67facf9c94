/*
 * Supplies IUnlinkedTasksPresenter instances through TaskModule.provideUnlinkedTaskPresenter, fed
 * with a TaskViewData pulled from the stored provider on every get. Nothing is cached, and a null
 * result is refused with a NullPointerException.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IUnlinkedTasksPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IUnlinkedTasksPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideUnlinkedTaskPresenterFactory implements Factory<IUnlinkedTasksPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideUnlinkedTaskPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    // Active only with assertions enabled; a null argument otherwise surfaces on the first get.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IUnlinkedTasksPresenter get() {  
    IUnlinkedTasksPresenter provided = module.provideUnlinkedTaskPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Behaves like the constructor, but returns the instance through the Factory interface.
   */
  public static Factory<IUnlinkedTasksPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideUnlinkedTaskPresenterFactory(module, taskViewDataProvider);
  }
}
