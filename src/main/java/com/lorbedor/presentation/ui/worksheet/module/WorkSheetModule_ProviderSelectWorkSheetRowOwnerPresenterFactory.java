/*
 * Creates an ISelectWorkSheetRowOwnerPresenter by passing the WorksheetViewData from dataProvider
 * to WorkSheetModule.providerSelectWorkSheetRowOwnerPresenter. The class stores only its two final
 * references and does the lookup and the module call afresh on every get.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an ISelectWorkSheetRowOwnerPresenter on every get call.
 */
public final class WorkSheetModule_ProviderSelectWorkSheetRowOwnerPresenterFactory implements Factory<ISelectWorkSheetRowOwnerPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * The null checks here take effect only when assertions are enabled. Otherwise a null is
     * stored and shows up on the first get.
     */
    public WorkSheetModule_ProviderSelectWorkSheetRowOwnerPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public ISelectWorkSheetRowOwnerPresenter get() {
        ISelectWorkSheetRowOwnerPresenter provided = module.providerSelectWorkSheetRowOwnerPresenter(dataProvider.get());
        // A null from the module stops here with an exception, so no null row-owner presenter is
        // ever injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISelectWorkSheetRowOwnerPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProviderSelectWorkSheetRowOwnerPresenterFactory(module, dataProvider);
    }
}
