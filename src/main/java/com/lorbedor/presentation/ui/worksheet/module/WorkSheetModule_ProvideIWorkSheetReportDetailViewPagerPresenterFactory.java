/*
 * Builds the report detail view pager presenter on request: get takes one WorksheetViewData from
 * the stored provider, hands it to the module's provide method and returns the result once it has
 * been checked for null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetReportDetailViewPagerPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetReportDetailViewPagerPresenterFactory implements Factory<IWorkSheetReportDetailViewPagerPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * The asserts run only when assertions are enabled; otherwise a null argument is kept and
     * fails later in get.
     */
    public WorkSheetModule_ProvideIWorkSheetReportDetailViewPagerPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetReportDetailViewPagerPresenter get() {
        // The provider is queried on every call, so nothing is cached between calls here.
        IWorkSheetReportDetailViewPagerPresenter provided = module.provideIWorkSheetReportDetailViewPagerPresenter(dataProvider.get());
        if (provided == null) {
            // Stops a null presenter at this point instead of passing it on to the injection site.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetReportDetailViewPagerPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetReportDetailViewPagerPresenterFactory(module, dataProvider);
    }
}
