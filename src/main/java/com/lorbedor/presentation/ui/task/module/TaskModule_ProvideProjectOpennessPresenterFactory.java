/*
 * Supplies an IProjectOpennessPresenter by handing the GroupViewData from its provider to
 * TaskModule.provideProjectOpennessPresenter; its only input is a GroupViewData.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectOpennessPresenter, built from GroupViewData every time get is called.
 */
public final class TaskModule_ProvideProjectOpennessPresenterFactory implements Factory<IProjectOpennessPresenter> {
  private final TaskModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  /**
   * Fields are final and set once; the asserts catch a null module or provider only when
   * assertions are enabled.
   */
  public TaskModule_ProvideProjectOpennessPresenterFactory(TaskModule module, Provider<GroupViewData> groupViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert groupViewDataProvider != null;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public IProjectOpennessPresenter get() {  
    // Each get asks the provider and the module anew and throws NullPointerException if the module
    // yields null.
    IProjectOpennessPresenter provided = module.provideProjectOpennessPresenter(groupViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectOpennessPresenter> create(TaskModule module, Provider<GroupViewData> groupViewDataProvider) {  
    return new TaskModule_ProvideProjectOpennessPresenterFactory(module, groupViewDataProvider);
  }
}
