/*
 * Supplies ITaskMemberPresenter instances: get pulls a TaskViewData from the stored provider,
 * hands it to TaskModule.provideTaskMemberPresenter and returns the presenter only if it is
 * non-null. Construction through create or the constructor must come first, because get relies on
 * both stored references.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ITaskMemberPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideTaskMemberPresenterFactory implements Factory<ITaskMemberPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideTaskMemberPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    // Checked only with assertions enabled; otherwise a null argument fails later in get.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ITaskMemberPresenter get() {  
    ITaskMemberPresenter provided = module.provideTaskMemberPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITaskMemberPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideTaskMemberPresenterFactory(module, taskViewDataProvider);
  }
}
