/*
 * Supplies ITaskStructurePresenter instances by passing TaskViewData from the stored provider to
 * TaskModule.provideTaskStructurePresenter each time get runs. A null from the module is turned
 * into a NullPointerException, so an injection site never receives null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ITaskStructurePresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideTaskStructurePresenterFactory implements Factory<ITaskStructurePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskStructurePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    // These lines check anything only when assertions are on; otherwise a null argument fails in
    // get.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskStructurePresenter get() {  
    ITaskStructurePresenter provided = module.provideTaskStructurePresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITaskStructurePresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideTaskStructurePresenterFactory(module, taskViewDataProvider);
  }
}
