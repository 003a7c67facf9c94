/*
 * Dagger members injector for TaskFileFragment. The inherited tab-fragment fields are filled
 * through the BaseTaskDetailTabFragment<DiscussionAttachmentVM> injector, and then mPresenter is
 * taken from the INewTaskFilePresenter provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskFileFragment_MembersInjector implements MembersInjector<TaskFileFragment> {
  /**
   * The type argument must match the one TaskFileFragment extends, because injectMembers passes
   * the fragment to this injector.
   */
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector;
  private final Provider<INewTaskFilePresenter> mPresenterProvider;

  public TaskFileFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector,
      Provider<INewTaskFilePresenter> mPresenterProvider) {
    // Only checked when assertions are enabled. Otherwise a null surfaces later, inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskFileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get() runs on each call, so re-injecting the same fragment replaces its presenter
    // with whatever the provider returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskFileFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector,
      Provider<INewTaskFilePresenter> mPresenterProvider) {
    return new TaskFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
