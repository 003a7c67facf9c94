/*
 * Supplies IAssociatedControlsPresenter instances by calling
 * TaskModule.providerAssociatedControlsPresenter with a TaskViewData pulled from the stored
 * provider on each get. A null presenter from the module is converted to a NullPointerException.
 * The module method is named providerAssociatedControlsPresenter, so renaming it there would break
 * the call in get.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IAssociatedControlsPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProviderAssociatedControlsPresenterFactory implements Factory<IAssociatedControlsPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProviderAssociatedControlsPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    // These checks run only with assertions enabled; a null argument otherwise fails later in get.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IAssociatedControlsPresenter get() {  
    IAssociatedControlsPresenter provided = module.providerAssociatedControlsPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAssociatedControlsPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProviderAssociatedControlsPresenterFactory(module, taskViewDataProvider);
  }
}
