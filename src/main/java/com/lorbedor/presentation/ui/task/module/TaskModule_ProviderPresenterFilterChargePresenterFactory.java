/*
 * Supplies IPresenterFilterChargePresenter instances: each get pulls a TaskViewData from the
 * stored provider, calls TaskModule.providerPresenterFilterChargePresenter and returns the
 * presenter only if it is non-null. Nothing is cached, so each call reaches the module again.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IPresenterFilterChargePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IPresenterFilterChargePresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProviderPresenterFilterChargePresenterFactory implements Factory<IPresenterFilterChargePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProviderPresenterFilterChargePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    // Checked only with assertions enabled; otherwise a null argument fails at the first get.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IPresenterFilterChargePresenter get() {  
    IPresenterFilterChargePresenter provided = module.providerPresenterFilterChargePresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Behaves like the constructor, returning the instance through the Factory interface.
   */
  public static Factory<IPresenterFilterChargePresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProviderPresenterFilterChargePresenterFactory(module, taskViewDataProvider);
  }
}
