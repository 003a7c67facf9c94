/*
 * A Dagger Factory for IScheduleDetailPresenter. Each get() takes a ScheduleViewData and a
 * CompanyViewData from their providers and hands them to
 * ScheduleModule.provideScheduleDetailPresenter. It keeps only the module and the two providers.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleDetailPresenterFactory implements Factory<IScheduleDetailPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public ScheduleModule_ProvideScheduleDetailPresenterFactory(
      ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // The assertions check the arguments only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert scheduleViewDataProvider != null;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IScheduleDetailPresenter get() {
    // Each call asks both providers again, so whether data is shared between presenters depends on
    // their scoping. The schedule data is passed first and the company data second.
    IScheduleDetailPresenter provided = module.provideScheduleDetailPresenter(scheduleViewDataProvider.get(), companyViewDataProvider.get());
    // Null is not allowed from the module, and a null result throws a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Forwards to the constructor.
   */
  public static Factory<IScheduleDetailPresenter> create(
      ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new ScheduleModule_ProvideScheduleDetailPresenterFactory(module, scheduleViewDataProvider, companyViewDataProvider);
  }
}
