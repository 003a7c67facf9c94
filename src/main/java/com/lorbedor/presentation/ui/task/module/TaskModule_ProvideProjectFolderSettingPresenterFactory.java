/*
 * Wraps TaskModule.provideProjectFolderSettingPresenter as a Dagger Factory. The module and one
 * TaskViewData provider are fixed at construction, and each get hands the provider's value to the
 * module method.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectFolderSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectFolderSettingPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideProjectFolderSettingPresenterFactory implements Factory<IProjectFolderSettingPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * The assertions guard against null arguments only when enabled; otherwise the null is stored
   * and get fails on it.
   */
  public TaskModule_ProvideProjectFolderSettingPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectFolderSettingPresenter get() {  
    // The module method runs on every call, so any single-instance behaviour under @PerActivity
    // comes from whatever holds this factory.
    IProjectFolderSettingPresenter provided = module.provideProjectFolderSettingPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectFolderSettingPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideProjectFolderSettingPresenterFactory(module, taskViewDataProvider);
  }
}
