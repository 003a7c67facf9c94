/*
 * Produces an IProjectBoardSettingPresenter by calling
 * TaskModule.provideProjectStageSettingPresenter with the TaskViewData taken from its provider.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectBoardSettingPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideProjectStageSettingPresenterFactory implements Factory<IProjectBoardSettingPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Keeps the module and provider for all later get calls; the null asserts are active only when
   * assertions are enabled.
   */
  public TaskModule_ProvideProjectStageSettingPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectBoardSettingPresenter get() {  
    // Nothing is cached, so each call fetches the TaskViewData again and asks the module for
    // another presenter, rejecting a null result with NullPointerException.
    IProjectBoardSettingPresenter provided = module.provideProjectStageSettingPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectBoardSettingPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideProjectStageSettingPresenterFactory(module, taskViewDataProvider);
  }
}
