/*
 * Yields an IProjectTasksStageViewPresenter by passing the provider's TaskViewData to
 * TaskModule.provideProjectTasksStageViewPresenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectTasksStageViewPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideProjectTasksStageViewPresenterFactory implements Factory<IProjectTasksStageViewPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Both references are required for get; the asserts verify them only with assertions enabled, so
   * otherwise a null would first fail in get.
   */
  public TaskModule_ProvideProjectTasksStageViewPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectTasksStageViewPresenter get() {  
    // The provider is read before the module is called, and the module result is checked right
    // after so a null never leaves this method.
    IProjectTasksStageViewPresenter provided = module.provideProjectTasksStageViewPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectTasksStageViewPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideProjectTasksStageViewPresenterFactory(module, taskViewDataProvider);
  }
}
