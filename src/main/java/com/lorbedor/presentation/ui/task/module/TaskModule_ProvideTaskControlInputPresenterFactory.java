/*
 * Supplies an ITaskControlInputPresenter by feeding the TaskViewData from its provider into
 * TaskModule.provideTaskControlInputPresenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ITaskControlInputPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideTaskControlInputPresenterFactory implements Factory<ITaskControlInputPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * The asserts only run with assertions enabled; in normal runs a null module or provider is
   * accepted here and fails at the first get.
   */
  public TaskModule_ProvideTaskControlInputPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskControlInputPresenter get() {  
    // Each get repeats the provider read and the module call, then rejects a null result with
    // NullPointerException.
    ITaskControlInputPresenter provided = module.provideTaskControlInputPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static Factory<ITaskControlInputPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideTaskControlInputPresenterFactory(module, taskViewDataProvider);
  }
}
