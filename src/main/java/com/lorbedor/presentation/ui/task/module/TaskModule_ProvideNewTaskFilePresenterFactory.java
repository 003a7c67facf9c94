/*
 * Adapts TaskModule.provideNewTaskFilePresenter to Dagger's Factory interface. The constructor
 * keeps the module and two providers, and get asks each provider for a value and hands both to the
 * module method, keeping no result of its own.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for INewTaskFilePresenter, built from TaskViewData and DiscussionViewData every time get is called.
 */
public final class TaskModule_ProvideNewTaskFilePresenterFactory implements Factory<INewTaskFilePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  /**
   * The assert checks run only when the JVM has assertions enabled. Otherwise a null module or
   * provider is stored as is and fails later, with a NullPointerException, when get dereferences
   * it.
   */
  public TaskModule_ProvideNewTaskFilePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert discussionViewDataProvider != null;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public INewTaskFilePresenter get() {  
    // Java evaluates arguments left to right, so the task data provider is asked before the
    // discussion provider.
    INewTaskFilePresenter provided = module.provideNewTaskFilePresenter(taskViewDataProvider.get(), discussionViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewTaskFilePresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {  
    return new TaskModule_ProvideNewTaskFilePresenterFactory(module, taskViewDataProvider, discussionViewDataProvider);
  }
}
