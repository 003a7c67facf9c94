/*
 * Supplies IProjectTaskListSearchPresenter instances by handing a TaskViewData, requested from the
 * stored provider on every get, to TaskModule.providerProjectTaskListSearchPresenter. A null
 * presenter is refused with a NullPointerException, so callers always get a usable object.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectTaskListSearchPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProviderProjectTaskListSearchPresenterFactory implements Factory<IProjectTaskListSearchPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProviderProjectTaskListSearchPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    // These guards do nothing unless assertions are enabled; a null argument otherwise breaks get.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectTaskListSearchPresenter get() {  
    IProjectTaskListSearchPresenter provided = module.providerProjectTaskListSearchPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor, but returns the object typed as Factory.
   */
  public static Factory<IProjectTaskListSearchPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProviderProjectTaskListSearchPresenterFactory(module, taskViewDataProvider);
  }
}
