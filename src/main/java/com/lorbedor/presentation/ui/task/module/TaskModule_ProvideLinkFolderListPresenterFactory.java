/*
 * Provides ILinkProjectListPresenter instances through TaskModule's
 * provideLinkFolderListPresenter, feeding it a TaskViewData fetched from the stored provider on
 * each get call. create builds the same factory as the constructor.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideLinkFolderListPresenterFactory implements Factory<ILinkProjectListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * Fields are fixed here; the asserts catch null arguments only with assertions enabled.
   */
  public TaskModule_ProvideLinkFolderListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ILinkProjectListPresenter get() {  
    ILinkProjectListPresenter provided = module.provideLinkFolderListPresenter(taskViewDataProvider.get());
    // Converts a null from the module into a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILinkProjectListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideLinkFolderListPresenterFactory(module, taskViewDataProvider);
  }
}
