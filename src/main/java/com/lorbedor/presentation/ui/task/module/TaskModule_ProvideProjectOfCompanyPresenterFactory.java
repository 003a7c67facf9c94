/*
 * Turns the TaskViewData supplied by a provider into an IProjectOfCompanyPresenter via
 * TaskModule.provideProjectOfCompanyPresenter, once per get call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectOfCompanyPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideProjectOfCompanyPresenterFactory implements Factory<IProjectOfCompanyPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * The module and provider are kept for the factory's lifetime; the asserts reject null only when
   * assertions are enabled.
   */
  public TaskModule_ProvideProjectOfCompanyPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IProjectOfCompanyPresenter get() {  
    IProjectOfCompanyPresenter provided = module.provideProjectOfCompanyPresenter(taskViewDataProvider.get());
    // A null from the module method is not returned; it is thrown as a NullPointerException with a
    // fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectOfCompanyPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideProjectOfCompanyPresenterFactory(module, taskViewDataProvider);
  }
}
