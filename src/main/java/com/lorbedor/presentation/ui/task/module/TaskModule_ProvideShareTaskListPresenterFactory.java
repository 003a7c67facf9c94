/*
 * Produces an IShareTaskListPresenter by handing the TaskViewData from its provider to
 * TaskModule.provideShareTaskListPresenter and returning the result only if it is non-null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IShareTaskListPresenter, built from TaskViewData every time get is called.
 */
public final class TaskModule_ProvideShareTaskListPresenterFactory implements Factory<IShareTaskListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  /**
   * The asserts guard the two references only when assertions are enabled; otherwise null is
   * stored and fails later in get.
   */
  public TaskModule_ProvideShareTaskListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IShareTaskListPresenter get() {  
    // No instance is cached, so each call repeats the provider read and the module call.
    IShareTaskListPresenter provided = module.provideShareTaskListPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<IShareTaskListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProvideShareTaskListPresenterFactory(module, taskViewDataProvider);
  }
}
