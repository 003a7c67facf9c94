/*
 * Wraps TaskModule.provideProjectFilePresenter as a Dagger Factory. The module and a single
 * TaskViewData provider are stored once, and every get calls the module method with the provider's
 * current value.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectFilePresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideProjectFilePresenterFactory implements Factory<IProjectFilePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * These checks take effect only with assertions enabled; without them a null is kept until get
   * uses it.
   */
  public TaskModule_ProvideProjectFilePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectFilePresenter get() {  
    IProjectFilePresenter provided = module.provideProjectFilePresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * A static shortcut for the constructor that returns the result typed as the Factory interface
   * rather than the concrete class.
   */
  public static Factory<IProjectFilePresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideProjectFilePresenterFactory(module, taskViewDataProvider);
  }
}
