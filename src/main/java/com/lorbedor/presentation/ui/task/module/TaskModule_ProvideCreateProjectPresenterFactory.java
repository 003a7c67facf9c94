/*
 * Builds ICreateProjectPresenter objects from two inputs. On each get it pulls a TaskViewData and
 * then a CompanyViewData from their providers and passes both to TaskModule's
 * provideCreateProjectPresenter. The module and both providers are set once, through the
 * constructor or create.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideCreateProjectPresenterFactory implements Factory<ICreateProjectPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Each assert rejects a null argument only when assertions are enabled.
   */
  public TaskModule_ProvideCreateProjectPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICreateProjectPresenter get() {  
    // Argument order must match provideCreateProjectPresenter's parameters: task data first,
    // company data second.
    ICreateProjectPresenter provided = module.provideCreateProjectPresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
    // A null presenter raises NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICreateProjectPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new TaskModule_ProvideCreateProjectPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
  }
}
