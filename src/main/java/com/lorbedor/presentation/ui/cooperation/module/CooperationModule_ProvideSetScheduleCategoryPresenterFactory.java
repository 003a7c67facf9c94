/*
 * Supplies an ISetScheduleCategoryPresenter by taking a ScheduleViewData from its provider on each
 * get call and passing it to CooperationModule.provideSetScheduleCategoryPresenter, throwing
 * NullPointerException if the module returns null.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CooperationModule_ProvideSetScheduleCategoryPresenterFactory implements Factory<ISetScheduleCategoryPresenter> {
    private final CooperationModule module;
    private final Provider<ScheduleViewData> scheduleViewDataProvider;
    /**
     * Stores the module and provider; the asserts check for null only when assertions are enabled.
     */
    public CooperationModule_ProvideSetScheduleCategoryPresenterFactory(CooperationModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
        assert module != null;
        this.module = module;
        assert scheduleViewDataProvider != null;
        this.scheduleViewDataProvider = scheduleViewDataProvider;
    }
    @Override
    public ISetScheduleCategoryPresenter get() {
        // No result is cached here, so every get call invokes the module method again with a
        // freshly requested ScheduleViewData.
        ISetScheduleCategoryPresenter provided = module.provideSetScheduleCategoryPresenter(scheduleViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISetScheduleCategoryPresenter> create(CooperationModule module, Provider<ScheduleViewData> scheduleViewDataProvider) {
        return new CooperationModule_ProvideSetScheduleCategoryPresenterFactory(module, scheduleViewDataProvider);
    }
}
