/*
 * Hands out IModifyStagePresenter objects: get takes a TaskViewData from the provider held since
 * construction, passes it to TaskModule's provideModifyStagePresenter and returns the non-null
 * result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IModifyStagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideModifyStagePresenterFactory implements Factory<IModifyStagePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Called directly or through create; the null asserts take effect only when assertions are
   * enabled.
   */
  public TaskModule_ProvideModifyStagePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IModifyStagePresenter get() {  
    IModifyStagePresenter provided = module.provideModifyStagePresenter(taskViewDataProvider.get());
    // A null from the module is never passed on; NullPointerException is thrown instead.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IModifyStagePresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideModifyStagePresenterFactory(module, taskViewDataProvider);
  }
}
