/*
 * Dagger Factory that obtains an ICreateEmptyWorkSheetPresenter by calling
 * provideCreateEmptyWorkSheetPresenter on WorkSheetModule with a CompanyViewData and a
 * WorksheetViewData taken from their providers; each get() asks both providers and the module
 * again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideCreateEmptyWorkSheetPresenterFactory implements Factory<ICreateEmptyWorkSheetPresenter> {
    private final WorkSheetModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    /**
     * These asserts reject null dependencies only when Java assertions are enabled; otherwise a
     * null fails later inside get().
     */
    public WorkSheetModule_ProvideCreateEmptyWorkSheetPresenterFactory(WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider) {
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
        assert worksheetViewDataProvider != null;
        this.worksheetViewDataProvider = worksheetViewDataProvider;
    }

    @Override
    public ICreateEmptyWorkSheetPresenter get() {
        // Arguments follow the module method's order: company data first, worksheet data second.
        ICreateEmptyWorkSheetPresenter provided = module.provideCreateEmptyWorkSheetPresenter(companyViewDataProvider.get(), worksheetViewDataProvider.get());
        // A null from the module becomes an immediate NullPointerException instead of being
        // injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static alternative to the constructor with the same arguments.
     */
    public static Factory<ICreateEmptyWorkSheetPresenter> create(WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider) {
        return new WorkSheetModule_ProvideCreateEmptyWorkSheetPresenterFactory(module, companyViewDataProvider, worksheetViewDataProvider);
    }
}
