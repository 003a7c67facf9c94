/*
 * Injects a TaskCommentFragment, whose base is BaseTaskDetailTabFragment<DiscussionVM>; the base
 * part is delegated to an injector typed on that exact parameterised base, and the
 * ITaskCommentPresenter field is set last from its Provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskCommentFragment_MembersInjector implements MembersInjector<TaskCommentFragment> {
  /**
   * Typed on the DiscussionVM form of the base, matching what TaskCommentFragment extends; an
   * injector for another type argument would not accept the instance in injectMembers.
   */
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector;
  private final Provider<ITaskCommentPresenter> mPresenterProvider;

  public TaskCommentFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector,
      Provider<ITaskCommentPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskCommentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the base injection, so the presenter is the final field written on each call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskCommentFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector,
      Provider<ITaskCommentPresenter> mPresenterProvider) {
    return new TaskCommentFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
