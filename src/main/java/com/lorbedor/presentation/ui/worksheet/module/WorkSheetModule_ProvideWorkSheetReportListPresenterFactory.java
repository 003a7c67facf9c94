/*
 * Creates the report list presenter: get obtains a WorksheetViewData from the provider, forwards
 * it to the module and returns the presenter when it is not null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetReportListPresenter on every get call.
 */
public final class WorkSheetModule_ProvideWorkSheetReportListPresenterFactory implements Factory<IWorkSheetReportListPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * The asserts guard the arguments only when assertions are enabled; the assignments always
     * run.
     */
    public WorkSheetModule_ProvideWorkSheetReportListPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetReportListPresenter get() {
        // Both the provider and the module are called afresh for each get.
        IWorkSheetReportListPresenter provided = module.provideWorkSheetReportListPresenter(dataProvider.get());
        if (provided == null) {
            // Rejects a null presenter with this exception instead of returning it.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static shortcut that builds the factory through the constructor.
     */
    public static Factory<IWorkSheetReportListPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideWorkSheetReportListPresenterFactory(module, dataProvider);
    }
}
