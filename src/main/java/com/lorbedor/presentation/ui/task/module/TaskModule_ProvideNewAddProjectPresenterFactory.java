/*
 * Produces INewAddProjectPresenter instances by asking the stored provider for a TaskViewData on
 * each get and giving it to TaskModule's provideNewAddProjectPresenter. The module and provider
 * come from the constructor or the equivalent static create.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewAddProjectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideNewAddProjectPresenterFactory implements Factory<INewAddProjectPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Asserts check for null arguments only when assertions are enabled.
   */
  public TaskModule_ProvideNewAddProjectPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public INewAddProjectPresenter get() {  
    INewAddProjectPresenter provided = module.provideNewAddProjectPresenter(taskViewDataProvider.get());
    // Refuses a null presenter with a NullPointerException, so the caller never gets null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewAddProjectPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideNewAddProjectPresenterFactory(module, taskViewDataProvider);
  }
}
