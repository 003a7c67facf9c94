/*
 * A Dagger Factory for IScheduleListPresenter. Each get() takes a ScheduleViewData from the
 * provider and passes it to ScheduleModule.provideScheduleListPresenter.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleListPresenterFactory implements Factory<IScheduleListPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleListPresenterFactory(
      ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    // These null checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert scheduleViewDataProvider != null;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleListPresenter get() {
    // The provider is asked again on each get(), so the provider's scoping decides whether
    // presenters share view data.
    IScheduleListPresenter provided = module.provideScheduleListPresenter(scheduleViewDataProvider.get());
    // A null result from the module is turned into a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static method that just calls the constructor.
   */
  public static Factory<IScheduleListPresenter> create(
      ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleListPresenterFactory(module, scheduleViewDataProvider);
  }
}
