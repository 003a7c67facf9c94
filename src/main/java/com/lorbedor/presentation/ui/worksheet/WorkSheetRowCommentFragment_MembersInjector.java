/*
 * Completes field setup of a WorkSheetRowCommentFragment after it exists. The base-class injector,
 * typed for BaseTaskDetailTabFragment over DiscussionVM, fills the inherited fields, then the
 * presenter provider supplies the fragment's mPresenter. Both collaborators are fixed at
 * construction and reused for every fragment passed to injectMembers.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetRowCommentFragment: the fields of BaseTaskDetailTabFragment first, then its presenter.
 */
public final class WorkSheetRowCommentFragment_MembersInjector implements MembersInjector<WorkSheetRowCommentFragment> {
  /**
   * Typed to the generic base with DiscussionVM, so it accepts the fragment through its
   * superclass.
   */
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector;
  private final Provider<IWorkSheetRowPresenter> mPresenterProvider;

  public WorkSheetRowCommentFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector,
      Provider<IWorkSheetRowPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRowCommentFragment instance) {
    // A null target fails fast here, before either collaborator is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Written last; if the base injector throws, mPresenter keeps its previous value.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRowCommentFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionVM>> supertypeInjector,
      Provider<IWorkSheetRowPresenter> mPresenterProvider) {
    return new WorkSheetRowCommentFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
