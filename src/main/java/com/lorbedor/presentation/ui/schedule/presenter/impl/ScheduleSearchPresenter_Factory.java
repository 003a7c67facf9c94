/*
 * Builds ScheduleSearchPresenter instances for Dagger. get() takes a fresh ScheduleListViewData
 * and ScheduleViewData from their providers and passes them to the constructor. It then has the
 * members injector fill any injected members before returning. create is a static shortcut to the
 * constructor.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSearchView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleSearchPresenter_Factory<T extends IScheduleSearchView>
    implements Factory<ScheduleSearchPresenter<T>> {
  private final MembersInjector<ScheduleSearchPresenter<T>> membersInjector;
  private final Provider<ScheduleListViewData> scheduleListViewDataProvider;
  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleSearchPresenter_Factory(
      MembersInjector<ScheduleSearchPresenter<T>> membersInjector,
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    // These asserts only run when JVM assertions are enabled, so a null argument otherwise gets
    // through and fails later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert scheduleListViewDataProvider != null;
    this.scheduleListViewDataProvider = scheduleListViewDataProvider;
    assert scheduleViewDataProvider != null;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public ScheduleSearchPresenter<T> get() {
    ScheduleSearchPresenter<T> instance =
        new ScheduleSearchPresenter<T>(
            scheduleListViewDataProvider.get(), scheduleViewDataProvider.get());
    // Members are injected only after the constructor has received both view-data objects.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IScheduleSearchView> Factory<ScheduleSearchPresenter<T>> create(
      MembersInjector<ScheduleSearchPresenter<T>> membersInjector,
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleSearchPresenter_Factory<T>(
        membersInjector, scheduleListViewDataProvider, scheduleViewDataProvider);
  }
}
