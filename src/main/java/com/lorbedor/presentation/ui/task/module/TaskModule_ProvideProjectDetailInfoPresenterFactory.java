/*
 * Wraps TaskModule.provideProjectDetailInfoPresenter as a Dagger Factory. It stores the module and
 * one TaskViewData provider, and each get passes the provider's current value to the module
 * method.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectDetailInfoPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideProjectDetailInfoPresenterFactory implements Factory<IProjectDetailInfoPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideProjectDetailInfoPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectDetailInfoPresenter get() {  
    // The provider is asked anew on each call, so an unscoped TaskViewData binding would give each
    // presenter its own data object.
    IProjectDetailInfoPresenter provided = module.provideProjectDetailInfoPresenter(taskViewDataProvider.get());
    // A null result is rejected here instead of being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectDetailInfoPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideProjectDetailInfoPresenterFactory(module, taskViewDataProvider);
  }
}
