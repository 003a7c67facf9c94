/*
 * Sets the presenter field of a WorkSheetCalendarMonthViewFragment, after first passing the
 * fragment to an injector for BaseFragmentNoShdow so the inherited fields get filled. Both
 * collaborators arrive once, through the constructor or create, and are held in final fields, so
 * one instance can fill any number of fragments.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetCalendarMonthViewFragment: the fields of BaseFragmentNoShdow first, then its presenter.
 */
public final class WorkSheetCalendarMonthViewFragment_MembersInjector implements MembersInjector<WorkSheetCalendarMonthViewFragment> {
  private final MembersInjector<BaseFragmentNoShdow> supertypeInjector;
  private final Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider;

  public WorkSheetCalendarMonthViewFragment_MembersInjector(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and only fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetCalendarMonthViewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs before the presenter assignment, so the superclass fields are in place before the
    // subclass field is written.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injected fragment. Whether two fragments share one presenter
    // depends on how that provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetCalendarMonthViewFragment> create(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider) {
    return new WorkSheetCalendarMonthViewFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
