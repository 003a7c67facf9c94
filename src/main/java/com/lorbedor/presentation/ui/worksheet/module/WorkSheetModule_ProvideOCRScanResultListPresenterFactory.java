/*
 * Delivers the OCR scan result list presenter: it fetches a WorksheetViewData from the provider,
 * passes it to the module and returns the presenter once it has passed a null check.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IOCRScanResultListPresenter on every get call.
 */
public final class WorkSheetModule_ProvideOCRScanResultListPresenterFactory implements Factory<IOCRScanResultListPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * The asserts act only when assertions are enabled.
     */
    public WorkSheetModule_ProvideOCRScanResultListPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IOCRScanResultListPresenter get() {
        // Every get repeats both the provider call and the module call; nothing is stored.
        IOCRScanResultListPresenter provided = module.provideOCRScanResultListPresenter(dataProvider.get());
        if (provided == null) {
            // A null result from the module ends the call here.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IOCRScanResultListPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideOCRScanResultListPresenterFactory(module, dataProvider);
    }
}
