/*
 * Supplies ITaskParentListPresenter instances by forwarding TaskViewData from the stored provider
 * to TaskModule.provideTaskParentListPresenter on every get. The module's result is checked, and a
 * null becomes a NullPointerException rather than an injected null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ITaskParentListPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideTaskParentListPresenterFactory implements Factory<ITaskParentListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskParentListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    // These checks are skipped unless assertions are enabled, in which case a null would fail only
    // at the first get.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskParentListPresenter get() {  
    ITaskParentListPresenter provided = module.provideTaskParentListPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same effect as the constructor, but returns the object typed as Factory.
   */
  public static Factory<ITaskParentListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideTaskParentListPresenterFactory(module, taskViewDataProvider);
  }
}
