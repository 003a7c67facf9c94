/*
 * Supplies an ISubordinatePresenter by drawing a TaskViewData and a CompanyViewData from their
 * providers and passing both to TaskModule.provideSubordinatePresenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ISubordinatePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ISubordinatePresenter, built from TaskViewData and CompanyViewData every time get is called.
 */
public final class TaskModule_ProvideSubordinatePresenterFactory implements Factory<ISubordinatePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * All three arguments are needed by get; the asserts enforce non-null only with assertions
   * enabled, otherwise a null is first noticed as a NullPointerException in get.
   */
  public TaskModule_ProvideSubordinatePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISubordinatePresenter get() {  
    // Arguments are evaluated left to right, so the task provider is called before the company
    // provider, once each per get, with nothing cached.
    ISubordinatePresenter provided = module.provideSubordinatePresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
    // Turns a null module result into a NullPointerException so get never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISubordinatePresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new TaskModule_ProvideSubordinatePresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }
}
