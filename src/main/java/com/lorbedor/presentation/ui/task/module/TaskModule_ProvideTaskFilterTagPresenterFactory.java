/*
 * Supplies ITaskFilterTagPresenter instances by passing a TaskViewData, taken fresh from the
 * stored provider on each get, to TaskModule.provideTaskFilterTagPresenter. A null presenter from
 * the module becomes a NullPointerException instead of reaching the injection site.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ITaskFilterTagPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideTaskFilterTagPresenterFactory implements Factory<ITaskFilterTagPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskFilterTagPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    // Active only when assertions are enabled; otherwise a null is stored and breaks get later.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskFilterTagPresenter get() {  
    ITaskFilterTagPresenter provided = module.provideTaskFilterTagPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITaskFilterTagPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideTaskFilterTagPresenterFactory(module, taskViewDataProvider);
  }
}
