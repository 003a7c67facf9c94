/*
 * Creates an ISelectAreaPresenter from the TaskViewData of an injected provider through
 * TaskModule.provideSelectAreaPresenter, checking that the module returns a value.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ISelectAreaPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideSelectAreaPresenterFactory implements Factory<ISelectAreaPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Without assertions enabled these null checks are skipped, and a null argument would only fail
   * when get runs.
   */
  public TaskModule_ProvideSelectAreaPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ISelectAreaPresenter get() {  
    // The provider is asked for a fresh TaskViewData on every call, and the module result is not
    // stored.
    ISelectAreaPresenter provided = module.provideSelectAreaPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectAreaPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideSelectAreaPresenterFactory(module, taskViewDataProvider);
  }
}
