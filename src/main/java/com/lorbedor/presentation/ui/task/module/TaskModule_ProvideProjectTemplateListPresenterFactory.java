/*
 * Hands the TaskViewData from its provider to TaskModule.provideProjectTemplateListPresenter to
 * obtain an IProjectTemplateListPresenter, holding no state besides the two final references.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectTemplateListPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideProjectTemplateListPresenterFactory implements Factory<IProjectTemplateListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * The assert statements only take effect when assertions are enabled; in normal runs a null
   * module or provider is stored as is.
   */
  public TaskModule_ProvideProjectTemplateListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectTemplateListPresenter get() {  
    // Calls the provider and the module anew on every get; a null from the module raises
    // NullPointerException instead of reaching the caller.
    IProjectTemplateListPresenter provided = module.provideProjectTemplateListPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectTemplateListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideProjectTemplateListPresenterFactory(module, taskViewDataProvider);
  }
}
