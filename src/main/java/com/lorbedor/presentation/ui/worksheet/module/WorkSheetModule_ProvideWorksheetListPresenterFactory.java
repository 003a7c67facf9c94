/*
 * Builds the worksheet list presenter from company and worksheet data: get pulls a
 * CompanyViewData, then a WorksheetViewData, from their providers and passes them to the module in
 * that order. The presenter is returned only if it is non-null, and each call repeats both
 * lookups.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorksheetListPresenter on every get call.
 */
public final class WorkSheetModule_ProvideWorksheetListPresenterFactory implements Factory<IWorksheetListPresenter> {
    private final WorkSheetModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    /**
     * The parameter order, company before worksheet, is the same one create uses; swapping the two
     * arguments would not compile, because the provider types differ.
     */
    public WorkSheetModule_ProvideWorksheetListPresenterFactory(WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider) {
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
        assert worksheetViewDataProvider != null;
        this.worksheetViewDataProvider = worksheetViewDataProvider;
    }

    @Override
    public IWorksheetListPresenter get() {
        // Left-to-right evaluation means the company provider is called before the worksheet
        // provider.
        IWorksheetListPresenter provided = module.provideWorksheetListPresenter(companyViewDataProvider.get(), worksheetViewDataProvider.get());
        if (provided == null) {
            // A null from the module fails here.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorksheetListPresenter> create(WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider) {
        return new WorkSheetModule_ProvideWorksheetListPresenterFactory(module, companyViewDataProvider, worksheetViewDataProvider);
    }
}
