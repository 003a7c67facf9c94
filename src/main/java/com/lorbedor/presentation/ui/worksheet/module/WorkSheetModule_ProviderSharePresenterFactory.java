/*
 * Provides an IShareSettingPresenter. Each get fetches a WorksheetViewData from dataProvider and
 * returns WorkSheetModule.providerSharePresenter's non-null result for it. Nothing is cached, and
 * any single-instance behaviour has to come from scoping outside this factory.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IShareSettingPresenter on every get call.
 */
public final class WorkSheetModule_ProviderSharePresenterFactory implements Factory<IShareSettingPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * With assertions off, these checks vanish and nulls are accepted until get dereferences them.
     */
    public WorkSheetModule_ProviderSharePresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IShareSettingPresenter get() {
        IShareSettingPresenter provided = module.providerSharePresenter(dataProvider.get());
        // The module method must not return null. If it does, get fails with this message instead
        // of returning the null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IShareSettingPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProviderSharePresenterFactory(module, dataProvider);
    }
}
