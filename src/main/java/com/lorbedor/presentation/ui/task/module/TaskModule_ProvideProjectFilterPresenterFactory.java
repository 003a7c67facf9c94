/*
 * Wraps TaskModule.provideProjectFilterPresenter as a Dagger Factory. Construction keeps the
 * module and a TaskViewData provider, and get feeds the provider's value to the module method and
 * checks the result for null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectFilterPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideProjectFilterPresenterFactory implements Factory<IProjectFilterPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectFilterPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectFilterPresenter get() {  
    // Each call fetches TaskViewData from its provider again; this class keeps nothing between
    // calls.
    IProjectFilterPresenter provided = module.provideProjectFilterPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor, but typed as Factory so callers need not name this class.
   */
  public static Factory<IProjectFilterPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideProjectFilterPresenterFactory(module, taskViewDataProvider);
  }
}
