/*
 * Injects a ScheduleActivity by first running the BaseModuleActivity injector for the inherited
 * fields, then setting mSchedulePagePresenter from its provider on each injectMembers call.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleActivity_MembersInjector implements MembersInjector<ScheduleActivity> {
  private final MembersInjector<BaseModuleActivity> supertypeInjector;
  private final Provider<ISchedulePagePresenter> mSchedulePagePresenterProvider;

  public ScheduleActivity_MembersInjector(
      MembersInjector<BaseModuleActivity> supertypeInjector,
      Provider<ISchedulePagePresenter> mSchedulePagePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSchedulePagePresenterProvider != null;
    this.mSchedulePagePresenterProvider = mSchedulePagePresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleActivity instance) {
    if (instance == null) {
      // A null target fails before any injection takes place.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first, so base-class fields are filled before this class's presenter.
    supertypeInjector.injectMembers(instance);
    instance.mSchedulePagePresenter = mSchedulePagePresenterProvider.get();
  }

  public static MembersInjector<ScheduleActivity> create(
      MembersInjector<BaseModuleActivity> supertypeInjector,
      Provider<ISchedulePagePresenter> mSchedulePagePresenterProvider) {
    return new ScheduleActivity_MembersInjector(
        supertypeInjector, mSchedulePagePresenterProvider);
  }
}
