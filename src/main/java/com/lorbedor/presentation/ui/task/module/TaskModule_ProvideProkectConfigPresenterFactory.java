/*
 * Obtains an IProjectConfigPresenter by passing the TaskViewData from its provider to
 * TaskModule.provideProkectConfigPresenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectConfigPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectConfigPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideProkectConfigPresenterFactory implements Factory<IProjectConfigPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * The final fields set here are shared by every later get; the asserts guard against null only
   * when assertions are enabled.
   */
  public TaskModule_ProvideProkectConfigPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectConfigPresenter get() {  
    // Each call repeats the provider lookup and the module call, since no result is cached, and a
    // null module result is converted into a NullPointerException.
    IProjectConfigPresenter provided = module.provideProkectConfigPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectConfigPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideProkectConfigPresenterFactory(module, taskViewDataProvider);
  }
}
