/*
 * A Dagger Factory for IScheduleCategoryEditPresenter. Each get() takes a ScheduleViewData from
 * its provider and passes it to ScheduleModule.provideScheduleCategoryEditPresenter, and the
 * result must not be null.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCategoryEditPresenterFactory implements Factory<IScheduleCategoryEditPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  public ScheduleModule_ProvideScheduleCategoryEditPresenterFactory(
      ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    // The asserts guard the arguments only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert scheduleViewDataProvider != null;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
  }

  @Override
  public IScheduleCategoryEditPresenter get() {
    // Calls the provider once per get(), so two presenters share view data only if the provider is
    // scoped that way.
    IScheduleCategoryEditPresenter provided = module.provideScheduleCategoryEditPresenter(scheduleViewDataProvider.get());
    // The module may not return null, and a null result fails here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation path that simply calls the constructor.
   */
  public static Factory<IScheduleCategoryEditPresenter> create(
      ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider) {
    return new ScheduleModule_ProvideScheduleCategoryEditPresenterFactory(module, scheduleViewDataProvider);
  }
}
