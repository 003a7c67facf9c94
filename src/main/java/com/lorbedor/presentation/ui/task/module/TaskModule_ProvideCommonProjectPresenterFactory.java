/*
 * Delivers ICommonProjectPresenter instances: each get reads a TaskViewData from the injected
 * provider, passes it to TaskModule's provideCommonProjectPresenter, and returns the result after
 * a null check.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideCommonProjectPresenterFactory implements Factory<ICommonProjectPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * The module and provider are kept for the factory's lifetime; the assert checks apply only with
   * assertions enabled.
   */
  public TaskModule_ProvideCommonProjectPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ICommonProjectPresenter get() {  
    ICommonProjectPresenter provided = module.provideCommonProjectPresenter(taskViewDataProvider.get());
    // A null from the module method ends in a NullPointerException instead of being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICommonProjectPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideCommonProjectPresenterFactory(module, taskViewDataProvider);
  }
}
