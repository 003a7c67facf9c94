/*
 * A Dagger Factory for IScheduleDateListPresenter. Each get() takes a ScheduleListViewData and a
 * ScheduleViewData from their providers and passes them to
 * ScheduleModule.provideScheduleDateListPresenter. The factory stores only the module and these
 * two providers.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleDateListPresenterFactory implements Factory<IScheduleDateListPresenter> {
  private final ScheduleModule module;

  /**
   * Supplies the list view data, which is the first argument to the module method.
   */
  private final Provider<ScheduleListViewData> scheduleListViewDataProvider;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleDateListPresenterFactory(
      ScheduleModule module,
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert scheduleListViewDataProvider != null;
    this.scheduleListViewDataProvider = scheduleListViewDataProvider;
    assert scheduleViewDataProvider != null;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleDateListPresenter get() {
    // The list view data comes first and the schedule view data second, in the order the module
    // method takes them. Both providers are asked again on every call.
    IScheduleDateListPresenter provided = module.provideScheduleDateListPresenter(scheduleListViewDataProvider.get(), scheduleViewDataProvider.get());
    // A null from the module becomes a NullPointerException instead of reaching the injection
    // site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that forwards to the constructor.
   */
  public static Factory<IScheduleDateListPresenter> create(
      ScheduleModule module,
      Provider<ScheduleListViewData> scheduleListViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleDateListPresenterFactory(module, scheduleListViewDataProvider, scheduleViewDataProvider);
  }
}
