/*
 * Builds an ITaskCommentPresenter from one TaskViewData and one DiscussionViewData, each from its
 * own provider, through TaskModule.provideTaskCommentPresenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ITaskCommentPresenter, built from TaskViewData and DiscussionViewData every time get is called.
 */
public final class TaskModule_ProvideTaskCommentPresenterFactory implements Factory<ITaskCommentPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  /**
   * The module and both providers are kept in final fields; the asserts check them for null only
   * when assertions are enabled.
   */
  public TaskModule_ProvideTaskCommentPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert discussionViewDataProvider != null;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public ITaskCommentPresenter get() {  
    // The task provider is read before the discussion provider because Java evaluates arguments
    // left to right; both are read again on each call.
    ITaskCommentPresenter provided = module.provideTaskCommentPresenter(taskViewDataProvider.get(), discussionViewDataProvider.get());
    // A null from the module ends the call with NullPointerException, so callers never see a null
    // presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITaskCommentPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {  
    return new TaskModule_ProvideTaskCommentPresenterFactory(module, taskViewDataProvider, discussionViewDataProvider);
  }
}
