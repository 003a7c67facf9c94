/*
 * Fills the injectable fields of a ScheduleCalendarFragment. Those declared by BaseFragmentV2 are
 * set through the supertype injector, and then mPresenter is set from the
 * IScheduleCalendarPresenter provider. Both collaborators are fixed at construction, so one
 * injector can serve any number of fragments.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ScheduleCalendarFragment_MembersInjector
    implements MembersInjector<ScheduleCalendarFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2>
      supertypeInjector;

  private final Provider<IScheduleCalendarPresenter> mPresenterProvider;

  /**
   * Both arguments are required; the assert statements check this only when the JVM runs with
   * assertions enabled.
   */
  public ScheduleCalendarFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<IScheduleCalendarPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Base-class fields are set before the subclass field. The provider is asked once per call, and
   * mPresenter is written directly, so that field cannot be private.
   */
  @Override
  public void injectMembers(ScheduleCalendarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ScheduleCalendarFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<IScheduleCalendarPresenter> mPresenterProvider) {
    return new ScheduleCalendarFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
