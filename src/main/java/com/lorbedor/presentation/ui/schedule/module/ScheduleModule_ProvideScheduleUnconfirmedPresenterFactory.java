/*
 * Supplies IScheduleUnconfirmedPresenter instances to Dagger by taking a ScheduleViewData from its
 * provider and passing it to ScheduleModule.provideScheduleUnconfirmedPresenter, throwing a
 * NullPointerException if the module returns null.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory implements Factory<IScheduleUnconfirmedPresenter> {
    private final ScheduleModule module;
    private final Provider<ScheduleViewData> scheduleViewDataProvider;

    public ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
        // Checked only when assertions are enabled; otherwise a null module or provider surfaces
        // as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert scheduleViewDataProvider != null;
        this.scheduleViewDataProvider = scheduleViewDataProvider;
    }

    @Override
    public IScheduleUnconfirmedPresenter get() {
        // The provider is asked again on every call, and the module decides whether each call
        // builds a new presenter.
        IScheduleUnconfirmedPresenter provided = module.provideScheduleUnconfirmedPresenter(scheduleViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IScheduleUnconfirmedPresenter> create(ScheduleModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
        return new ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory(module, scheduleViewDataProvider);
    }
}
