/*
 * Fills a WorkSheetFileFragment: the injector for BaseTaskDetailTabFragment of
 * DiscussionAttachmentVM sets the inherited fields, then mPresenter takes an
 * IWorkSheetFilePresenter from its provider. create only calls the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetFileFragment: the fields of BaseTaskDetailTabFragment first, then its presenter.
 */
public final class WorkSheetFileFragment_MembersInjector implements MembersInjector<WorkSheetFileFragment> {
  private final MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector;
  private final Provider<IWorkSheetFilePresenter> mPresenterProvider;

  public WorkSheetFileFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector,
      Provider<IWorkSheetFilePresenter> mPresenterProvider) {
    // These asserts do nothing unless Java assertions are enabled, so a null argument can be kept
    // as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetFileFragment instance) {
    // A null fragment is rejected before either step, so none is left partly filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the inherited fields; the provider is called on every injection, and its binding
    // decides whether presenters are shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetFileFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<DiscussionAttachmentVM>> supertypeInjector,
      Provider<IWorkSheetFilePresenter> mPresenterProvider) {
    return new WorkSheetFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
