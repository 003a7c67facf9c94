/*
 * Dagger MembersInjector for the report detail fragment, holding the LazyBaseFragment injector and
 * a presenter provider. injectMembers runs the superclass injection on the given instance and then
 * assigns mPresenter from the provider. The static create gives the same result as the
 * constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetReportDetailFragment: the fields of LazyBaseFragment first, then its presenter.
 */
public final class WorkSheetReportDetailFragment_MembersInjector implements MembersInjector<WorkSheetReportDetailFragment> {
  private final MembersInjector<LazyBaseFragment> supertypeInjector;
  private final Provider<IWorkSheetReportDetailPresenter> mPresenterProvider;

  public WorkSheetReportDetailFragment_MembersInjector(
      MembersInjector<LazyBaseFragment> supertypeInjector,
      Provider<IWorkSheetReportDetailPresenter> mPresenterProvider) {
    // These null checks run only when assertions are on; otherwise a null goes unnoticed until
    // injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetReportDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so injecting the same fragment twice reassigns
    // mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetReportDetailFragment> create(
      MembersInjector<LazyBaseFragment> supertypeInjector,
      Provider<IWorkSheetReportDetailPresenter> mPresenterProvider) {
    return new WorkSheetReportDetailFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
