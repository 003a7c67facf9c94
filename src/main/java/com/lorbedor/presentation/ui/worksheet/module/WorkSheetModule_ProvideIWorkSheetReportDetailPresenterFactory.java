/*
 * Builds an IWorkSheetReportDetailPresenter by passing the WorksheetViewData from its provider to
 * WorkSheetModule, and returns the result only if it is non-null. The module and provider are
 * captured once and reused on every get.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetReportDetailPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetReportDetailPresenterFactory implements Factory<IWorkSheetReportDetailPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    public WorkSheetModule_ProvideIWorkSheetReportDetailPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        // Assertion-based checks, so they are active only with assertions enabled.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetReportDetailPresenter get() {
        // The provider is queried on each call and its value goes straight to the module without
        // being stored.
        IWorkSheetReportDetailPresenter provided = module.provideIWorkSheetReportDetailPresenter(dataProvider.get());
        // Guards get's non-null contract by throwing a NullPointerException on a null result.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Identical to the constructor, returned as a Factory.
     */
    public static Factory<IWorkSheetReportDetailPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetReportDetailPresenterFactory(module, dataProvider);
    }
}
