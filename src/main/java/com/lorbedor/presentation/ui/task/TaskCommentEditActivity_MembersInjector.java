/*
 * Completes injection of a TaskCommentEditActivity: first the members declared on BaseActivityV2
 * via the supertype injector, then the ITaskCommentEditPresenter that the activity later returns
 * from bindPresenter. Nothing else on the activity is touched; mContent is left to Bundler.inject
 * and the views to the view binder.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskCommentEditActivity_MembersInjector implements MembersInjector<TaskCommentEditActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ITaskCommentEditPresenter> mPresenterProvider;

  public TaskCommentEditActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskCommentEditPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskCommentEditActivity instance) {
    // The null test comes first so that neither the base injector nor the provider is reached for
    // a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Returns the interface type, so callers need not know this class.
   */
  public static MembersInjector<TaskCommentEditActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskCommentEditPresenter> mPresenterProvider) {
    return new TaskCommentEditActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
