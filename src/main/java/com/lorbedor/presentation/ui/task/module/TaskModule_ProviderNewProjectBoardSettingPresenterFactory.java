/*
 * Supplies INewProjectBoardSettingPresenter instances by forwarding TaskViewData from the stored
 * provider to TaskModule.providerNewProjectBoardSettingPresenter on every get. The module's result
 * is checked, and a null becomes a NullPointerException rather than being injected.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewProjectBoardSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for INewProjectBoardSettingPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProviderNewProjectBoardSettingPresenterFactory implements Factory<INewProjectBoardSettingPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProviderNewProjectBoardSettingPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    // These checks are skipped unless assertions are enabled, so a null argument may otherwise
    // reach get.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public INewProjectBoardSettingPresenter get() {  
    INewProjectBoardSettingPresenter provided = module.providerNewProjectBoardSettingPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same result as the constructor, but typed as Factory.
   */
  public static Factory<INewProjectBoardSettingPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProviderNewProjectBoardSettingPresenterFactory(module, taskViewDataProvider);
  }
}
