/*
 * Produces an IProjectLogsFragmentPresenter by taking one TaskViewData from its provider and
 * passing it to TaskModule.provideProjectLogsFragmentPresenter, with the module and provider held
 * in final fields set by the constructor or by create.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectLogsFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectLogsFragmentPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideProjectLogsFragmentPresenterFactory implements Factory<IProjectLogsFragmentPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectLogsFragmentPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectLogsFragmentPresenter get() {  
    // Each call fetches a fresh value from the provider and asks the module again; a null from the
    // module is turned into a NullPointerException rather than returned.
    IProjectLogsFragmentPresenter provided = module.provideProjectLogsFragmentPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut equivalent to calling the constructor.
   */
  public static Factory<IProjectLogsFragmentPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideProjectLogsFragmentPresenterFactory(module, taskViewDataProvider);
  }
}
