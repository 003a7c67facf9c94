/*
 * Produces the worksheet detail presenter: get takes a WorksheetViewData from
 * worksheetViewDataProvider, passes it to the module and returns the presenter after a null check.
 * The module and provider are assigned once and reused by each call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetDetailPresenter on every get call.
 */
public final class WorkSheetModule_ProvideWorkSheetDetailPresenterFactory implements Factory<IWorkSheetDetailPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    /**
     * The asserts take effect only when assertions are enabled.
     */
    public WorkSheetModule_ProvideWorkSheetDetailPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {
        assert module != null;
        this.module = module;
        assert worksheetViewDataProvider != null;
        this.worksheetViewDataProvider = worksheetViewDataProvider;
    }

    @Override
    public IWorkSheetDetailPresenter get() {
        // The provider is consulted on every get, so the view data is not cached here.
        IWorkSheetDetailPresenter provided = module.provideWorkSheetDetailPresenter(worksheetViewDataProvider.get());
        if (provided == null) {
            // A null presenter stops here.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetDetailPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {
        return new WorkSheetModule_ProvideWorkSheetDetailPresenterFactory(module, worksheetViewDataProvider);
    }
}
