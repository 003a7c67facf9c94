/*
 * Creates an IProjectMemberPresenter on request by passing the current TaskViewData from its
 * provider to TaskModule.provideProjectMemberPresenter, then checking the result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectMemberPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideProjectMemberPresenterFactory implements Factory<IProjectMemberPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Stores the module and provider in final fields; the asserts guard against null only when
   * assertions are enabled at runtime.
   */
  public TaskModule_ProvideProjectMemberPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectMemberPresenter get() {  
    // No instance is kept between calls, so every get repeats both the provider lookup and the
    // module call.
    IProjectMemberPresenter provided = module.provideProjectMemberPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectMemberPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideProjectMemberPresenterFactory(module, taskViewDataProvider);
  }
}
