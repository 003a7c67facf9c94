/*
 * Fills the injected fields of a ScheduleListFragment. injectMembers first lets the BaseFragmentV2
 * injector set the superclass fields, then sets mScheduleListPresenter from its provider; create()
 * is a static factory for the same constructor.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ScheduleListFragment_MembersInjector
    implements MembersInjector<ScheduleListFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2>
      supertypeInjector;

  private final Provider<IScheduleListPresenter> mScheduleListPresenterProvider;

  public ScheduleListFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<IScheduleListPresenter> mScheduleListPresenterProvider) {
    // Java assert only checks when assertions are enabled; otherwise a null slips through and
    // fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mScheduleListPresenterProvider != null;
    this.mScheduleListPresenterProvider = mScheduleListPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, then this class's field; the provider is asked again on every
    // injection.
    supertypeInjector.injectMembers(instance);
    instance.mScheduleListPresenter = mScheduleListPresenterProvider.get();
  }

  public static MembersInjector<ScheduleListFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<IScheduleListPresenter> mScheduleListPresenterProvider) {
    return new ScheduleListFragment_MembersInjector(supertypeInjector, mScheduleListPresenterProvider);
  }
}
