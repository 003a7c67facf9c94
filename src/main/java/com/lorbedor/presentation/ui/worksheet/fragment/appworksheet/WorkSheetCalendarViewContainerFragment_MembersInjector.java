/*
 * Prepares a WorkSheetCalendarViewContainerFragment: the LazyBaseNoShdowFragment injector first
 * sets the fields the fragment inherits, and then mPresenter receives a value from the presenter
 * provider. The injector and provider are fixed when this object is built and are shared by every
 * injectMembers call.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetCalendarViewContainerFragment: the fields of LazyBaseNoShdowFragment first, then its presenter.
 */
public final class WorkSheetCalendarViewContainerFragment_MembersInjector implements MembersInjector<WorkSheetCalendarViewContainerFragment> {
  private final MembersInjector<LazyBaseNoShdowFragment> supertypeInjector;
  private final Provider<IWorkSheetCalendarViewContainerPresenter> mPresenterProvider;

  public WorkSheetCalendarViewContainerFragment_MembersInjector(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetCalendarViewContainerPresenter> mPresenterProvider) {
    // The null checks are Java assertions, so they take effect only when assertions are enabled at
    // runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetCalendarViewContainerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegating first keeps the order base-class fields, then subclass field. If the supertype
    // injector throws, mPresenter is left untouched.
    supertypeInjector.injectMembers(instance);
    // mPresenter is assigned directly, so it must be visible from this package and not private.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * This does the same as calling the constructor and exists so callers can depend on the
   * MembersInjector interface only.
   */
  public static MembersInjector<WorkSheetCalendarViewContainerFragment> create(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetCalendarViewContainerPresenter> mPresenterProvider) {
    return new WorkSheetCalendarViewContainerFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
