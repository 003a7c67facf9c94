/*
 * Dagger MembersInjector that completes a fragment someone else has already built. The constructor
 * keeps an injector for the generic BaseTaskDetailTabFragment of DiscussionAttachmentVM and a
 * provider of the record file presenter. injectMembers applies the first to the instance and then
 * fills mPresenter from the second. create is a static factory with the same result as calling the
 * constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetRecordFileFragment: the fields of BaseTaskDetailTabFragment first, then its presenter.
 */
public final class WorkSheetRecordFileFragment_MembersInjector implements MembersInjector<WorkSheetRecordFileFragment> {
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector;
  private final Provider<IWorkSheetRecordFilePresenter> mPresenterProvider;

  public WorkSheetRecordFileFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector,
      Provider<IWorkSheetRecordFilePresenter> mPresenterProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null argument is kept and
    // fails on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRecordFileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so the provider's scope decides whether each fragment
    // gets its own presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRecordFileFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector,
      Provider<IWorkSheetRecordFilePresenter> mPresenterProvider) {
    return new WorkSheetRecordFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
