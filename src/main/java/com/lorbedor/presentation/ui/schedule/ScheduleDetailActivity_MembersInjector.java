/*
 * Fills the injectable fields of a ScheduleDetailActivity. Each injectMembers call first runs the
 * BaseActivityV2 injector for the inherited fields. It then stores a value from the presenter
 * provider in mScheduleDetailPresenter, asking the provider again on every call. Callers build it
 * either with the constructor or with the static create factory.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDetailActivity_MembersInjector
    implements MembersInjector<ScheduleDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IScheduleDetailPresenter> mScheduleDetailPresenterProvider;

  public ScheduleDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IScheduleDetailPresenter> mScheduleDetailPresenterProvider) {
    // These assertions check the arguments only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mScheduleDetailPresenterProvider != null;
    this.mScheduleDetailPresenterProvider = mScheduleDetailPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so the inherited fields are in place before the
    // activity's own presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mScheduleDetailPresenter = mScheduleDetailPresenterProvider.get();
  }

  public static MembersInjector<ScheduleDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IScheduleDetailPresenter> mScheduleDetailPresenterProvider) {
    return new ScheduleDetailActivity_MembersInjector(
        supertypeInjector, mScheduleDetailPresenterProvider);
  }
}
