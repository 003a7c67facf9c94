/*
 * Supplies an IStarTaskListPresenter by passing the provider's TaskViewData to
 * TaskModule.provideStarTaskListPresenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IStarTaskListPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideStarTaskListPresenterFactory implements Factory<IStarTaskListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Both references stay fixed after construction; the asserts only check for null when assertions
   * are enabled at runtime.
   */
  public TaskModule_ProvideStarTaskListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IStarTaskListPresenter get() {  
    // Every call fetches the TaskViewData again and asks the module for a presenter, throwing
    // NullPointerException with a fixed message if the module returns null.
    IStarTaskListPresenter provided = module.provideStarTaskListPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor; takes the module and provider in the same order.
   */
  public static Factory<IStarTaskListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideStarTaskListPresenterFactory(module, taskViewDataProvider);
  }
}
