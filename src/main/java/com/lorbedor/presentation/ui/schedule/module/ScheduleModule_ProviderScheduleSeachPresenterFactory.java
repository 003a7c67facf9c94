/*
 * Supplies IScheduleSearchPresenter instances to Dagger by resolving a ScheduleListViewData and a
 * ScheduleViewData from their providers and passing them, in that order, to
 * ScheduleModule.providerScheduleSeachPresenter. A null result becomes a NullPointerException
 * rather than reaching the injection site.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProviderScheduleSeachPresenterFactory implements Factory<IScheduleSearchPresenter> {
    private final ScheduleModule module;
    private final Provider<ScheduleListViewData> scheduleListViewDataProvider;
    private final Provider<ScheduleViewData> scheduleViewDataProvider;

    public ScheduleModule_ProviderScheduleSeachPresenterFactory(ScheduleModule module, Provider<ScheduleListViewData> scheduleListViewDataProvider, Provider<ScheduleViewData> scheduleViewDataProvider) {
        // Effective only with assertions enabled; without them a null argument shows up as a
        // NullPointerException in get().
        assert module != null;
        this.module = module;
        assert scheduleListViewDataProvider != null;
        this.scheduleListViewDataProvider = scheduleListViewDataProvider;
        assert scheduleViewDataProvider != null;
        this.scheduleViewDataProvider = scheduleViewDataProvider;
    }

    @Override
    public IScheduleSearchPresenter get() {
        // The argument order must match the module method's parameters, list view data first and
        // then schedule view data; both are resolved fresh on each call.
        IScheduleSearchPresenter provided = module.providerScheduleSeachPresenter(scheduleListViewDataProvider.get(), scheduleViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Same as calling the constructor with these three arguments.
     */
    public static Factory<IScheduleSearchPresenter> create(ScheduleModule module, Provider<ScheduleListViewData> scheduleListViewDataProvider, Provider<ScheduleViewData> scheduleViewDataProvider) {
        return new ScheduleModule_ProviderScheduleSeachPresenterFactory(module, scheduleListViewDataProvider, scheduleViewDataProvider);
    }
}
