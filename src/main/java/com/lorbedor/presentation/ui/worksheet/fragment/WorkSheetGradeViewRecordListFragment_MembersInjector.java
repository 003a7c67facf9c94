/*
 * Fills a WorkSheetGradeViewRecordListFragment in two steps: the LazyBaseNoShdowFragment injector
 * sets the inherited fields, then mPresenter takes an IWorkSheetGradeViewRecordListPresenter from
 * its provider. create wraps the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetGradeViewRecordListFragment: the fields of LazyBaseNoShdowFragment first, then its presenter.
 */
public final class WorkSheetGradeViewRecordListFragment_MembersInjector implements MembersInjector<WorkSheetGradeViewRecordListFragment> {
  private final MembersInjector<LazyBaseNoShdowFragment> supertypeInjector;
  private final Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider;

  public WorkSheetGradeViewRecordListFragment_MembersInjector(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null injector or provider is
    // stored unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetGradeViewRecordListFragment instance) {
    // A null fragment throws before the supertype step, so nothing is set on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the lazy base class's fields are set; one provider call per injection, with
    // sharing decided by the binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetGradeViewRecordListFragment> create(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider) {
    return new WorkSheetGradeViewRecordListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
