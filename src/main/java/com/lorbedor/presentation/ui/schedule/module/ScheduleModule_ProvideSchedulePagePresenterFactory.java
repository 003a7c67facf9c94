/*
 * Supplies ISchedulePagePresenter instances to Dagger by taking a CompanyViewData and a
 * ScheduleViewData from their providers and passing both to
 * ScheduleModule.provideSchedulePagePresenter. The constructor stores the module and both
 * providers, and get() resolves the dependencies again on every call.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideSchedulePagePresenterFactory implements Factory<ISchedulePagePresenter> {
    private final ScheduleModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<ScheduleViewData> scheduleViewDataProvider;

    public ScheduleModule_ProvideSchedulePagePresenterFactory(ScheduleModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ScheduleViewData> scheduleViewDataProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later, inside get().
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
        assert scheduleViewDataProvider != null;
        this.scheduleViewDataProvider = scheduleViewDataProvider;
    }

    @Override
    public ISchedulePagePresenter get() {
        // Both providers are queried on each get(), so any reuse of instances comes from the
        // providers or the module, not from this factory.
        ISchedulePagePresenter provided = module.provideSchedulePagePresenter(companyViewDataProvider.get(), scheduleViewDataProvider.get());
        // A null from the module is turned into an immediate NullPointerException instead of being
        // injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISchedulePagePresenter> create(ScheduleModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ScheduleViewData> scheduleViewDataProvider) {
        return new ScheduleModule_ProvideSchedulePagePresenterFactory(module, companyViewDataProvider, scheduleViewDataProvider);
    }
}
