/*
 * Fills a WorkSheetCommentFragment: the injector for BaseTaskDetailTabFragment of DiscussionVM
 * sets the inherited fields first, then mPresenter takes an IWorkSheetCommentPresenter from its
 * provider. create is a plain factory around the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetCommentFragment: the fields of BaseTaskDetailTabFragment first, then its presenter.
 */
public final class WorkSheetCommentFragment_MembersInjector implements MembersInjector<WorkSheetCommentFragment> {
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector;
  private final Provider<IWorkSheetCommentPresenter> mPresenterProvider;

  public WorkSheetCommentFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector,
      Provider<IWorkSheetCommentPresenter> mPresenterProvider) {
    // Java asserts check only when assertions are enabled, so by default a null argument passes
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetCommentFragment instance) {
    // A null fragment throws before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the tab base class's fields are set; the provider is asked afresh on each call,
    // so sharing depends on its binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetCommentFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector,
      Provider<IWorkSheetCommentPresenter> mPresenterProvider) {
    return new WorkSheetCommentFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
