/*
 * Dagger MembersInjector for the calendar day view fragment, which is built on
 * BaseFragmentNoShdow. It keeps that base injector and a provider of the calendar view presenter.
 * injectMembers rejects null, fills the base fields through the first, then sets mPresenter from
 * the second. create builds the same injector statically.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetCalendarDayViewFragment: the fields of BaseFragmentNoShdow first, then its presenter.
 */
public final class WorkSheetCalendarDayViewFragment_MembersInjector implements MembersInjector<WorkSheetCalendarDayViewFragment> {
  private final MembersInjector<BaseFragmentNoShdow> supertypeInjector;
  private final Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider;

  public WorkSheetCalendarDayViewFragment_MembersInjector(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null goes unnoticed until
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetCalendarDayViewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter comes from a fresh get() each time the fragment is injected.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetCalendarDayViewFragment> create(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider) {
    return new WorkSheetCalendarDayViewFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
