/*
 * Adapts TaskModule.provideProjectCommentsFragmentPresenter to Dagger's Factory interface.
 * Construction stores the module plus a TaskViewData and a DiscussionViewData provider, and get
 * combines the two values through the module method and checks the result for null. It caches
 * nothing itself; any sharing under @PerActivity comes from whatever holds this factory.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IProjectCommentsFragmentPresenter, built from TaskViewData and DiscussionViewData every time get is called.
 */
public final class TaskModule_ProvideProjectCommentsFragmentPresenterFactory implements Factory<IProjectCommentsFragmentPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  /**
   * The null assertions apply only when assertions are enabled; otherwise a null argument surfaces
   * on the first get.
   */
  public TaskModule_ProvideProjectCommentsFragmentPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert discussionViewDataProvider != null;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IProjectCommentsFragmentPresenter get() {  
    // Both providers are asked on every call, the task provider first.
    IProjectCommentsFragmentPresenter provided = module.provideProjectCommentsFragmentPresenter(taskViewDataProvider.get(), discussionViewDataProvider.get());
    // A null from the module method becomes an immediate NullPointerException here rather than
    // reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IProjectCommentsFragmentPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {  
    return new TaskModule_ProvideProjectCommentsFragmentPresenterFactory(module, taskViewDataProvider, discussionViewDataProvider);
  }
}
