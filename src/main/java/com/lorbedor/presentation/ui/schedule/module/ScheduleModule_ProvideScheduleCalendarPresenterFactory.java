/*
 * A Dagger Factory for IScheduleCalendarPresenter. Each get() takes a ScheduleListViewData from
 * the single provider and hands it to ScheduleModule.provideScheduleCalendarPresenter.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCalendarPresenterFactory implements Factory<IScheduleCalendarPresenter> {
  private final ScheduleModule module;

  /**
   * Despite its name, this provider supplies ScheduleListViewData, not ScheduleViewData.
   */
  private final Provider<ScheduleListViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleCalendarPresenterFactory(
      ScheduleModule module,
      Provider<ScheduleListViewData> scheduleViewDataProvider) {
    // These checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert scheduleViewDataProvider != null;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleCalendarPresenter get() {
    // The provider is asked again on every call, so its scoping decides whether the view data is
    // shared.
    IScheduleCalendarPresenter provided = module.provideScheduleCalendarPresenter(scheduleViewDataProvider.get());
    // A null presenter is rejected here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Forwards to the constructor.
   */
  public static Factory<IScheduleCalendarPresenter> create(
      ScheduleModule module,
      Provider<ScheduleListViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleCalendarPresenterFactory(module, scheduleViewDataProvider);
  }
}
