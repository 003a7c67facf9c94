/*
 * Dagger MembersInjector for the stage view record list fragment, whose superclass is
 * LazyBaseNoShdowFragment. injectMembers needs a non-null fragment. It lets the superclass
 * injector fill that class's fields, then sets mPresenter from the provider. create returns a new
 * injector built from the same two arguments.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetStageViewRecordListFragment: the fields of LazyBaseNoShdowFragment first, then its presenter.
 */
public final class WorkSheetStageViewRecordListFragment_MembersInjector implements MembersInjector<WorkSheetStageViewRecordListFragment> {
  private final MembersInjector<LazyBaseNoShdowFragment> supertypeInjector;
  private final Provider<IWorkSheetStageViewRecordListPresenter> mPresenterProvider;

  public WorkSheetStageViewRecordListFragment_MembersInjector(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetStageViewRecordListPresenter> mPresenterProvider) {
    // These checks run only with assertions enabled; with them off, a null argument fails at the
    // first injectMembers call instead.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetStageViewRecordListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, so a failure there leaves mPresenter unset.
    supertypeInjector.injectMembers(instance);
    // mPresenter is written directly from another class, so it cannot be private in the fragment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetStageViewRecordListFragment> create(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetStageViewRecordListPresenter> mPresenterProvider) {
    return new WorkSheetStageViewRecordListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
