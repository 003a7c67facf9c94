/*
 * Returns an IWorksheetRecycleBinPresenter by combining the WorksheetViewData from its provider
 * with WorkSheetModule.providerRecycleBinPresenter. There is no caching, so two get calls mean two
 * provider lookups and two module calls. Any sharing of instances comes from outside this class.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorksheetRecycleBinPresenter on every get call.
 */
public final class WorkSheetModule_ProviderRecycleBinPresenterFactory implements Factory<IWorksheetRecycleBinPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    /**
     * Null arguments are rejected here only with assertions enabled. Otherwise the null is kept,
     * and the first get throws a NullPointerException.
     */
    public WorkSheetModule_ProviderRecycleBinPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {
        assert module != null;
        this.module = module;
        assert worksheetViewDataProvider != null;
        this.worksheetViewDataProvider = worksheetViewDataProvider;
    }

    @Override
    public IWorksheetRecycleBinPresenter get() {
        IWorksheetRecycleBinPresenter provided = module.providerRecycleBinPresenter(worksheetViewDataProvider.get());
        // Reaching this line means the module method broke its non-null contract. The exception
        // stops the null from being injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorksheetRecycleBinPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {
        return new WorkSheetModule_ProviderRecycleBinPresenterFactory(module, worksheetViewDataProvider);
    }
}
