/*
 * Fills the injectable fields of a ScheduleDateSelectListFragment. Each injectMembers call first
 * lets the BaseFragmentV2 injector handle the base-class fields, then asks the presenter provider
 * for a value and stores it in mScheduleListPresenter. The injector is built directly or through
 * the static create factory, and keeps both collaborators for its whole life.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDateSelectListFragment_MembersInjector
    implements MembersInjector<ScheduleDateSelectListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider;

  public ScheduleDateSelectListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider) {
    // These null checks run only when Java assertions are enabled; in a normal run the arguments
    // are stored unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mScheduleListPresenterProvider != null;
    this.mScheduleListPresenterProvider = mScheduleListPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleDateSelectListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field, so the supertype's injected state
    // already exists when the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mScheduleListPresenter = mScheduleListPresenterProvider.get();
  }

  public static MembersInjector<ScheduleDateSelectListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider) {
    return new ScheduleDateSelectListFragment_MembersInjector(
        supertypeInjector, mScheduleListPresenterProvider);
  }
}
