/*
 * Creates an ICopyWorkSheetPresenter on request by feeding the WorksheetViewData its provider
 * returns into WorkSheetModule.providerCopyWorkSheetPresenter. Nothing is memoised here. Whether
 * callers share one presenter depends on the module method and on any scoping wrapped around this
 * factory.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an ICopyWorkSheetPresenter on every get call.
 */
public final class WorkSheetModule_ProviderCopyWorkSheetPresenterFactory implements Factory<ICopyWorkSheetPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    /**
     * The assert lines check for null only under enabled assertions. Without them, a null module
     * fails in get rather than here.
     */
    public WorkSheetModule_ProviderCopyWorkSheetPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {
        assert module != null;
        this.module = module;
        assert worksheetViewDataProvider != null;
        this.worksheetViewDataProvider = worksheetViewDataProvider;
    }

    @Override
    public ICopyWorkSheetPresenter get() {
        ICopyWorkSheetPresenter provided = module.providerCopyWorkSheetPresenter(worksheetViewDataProvider.get());
        // This guards the contract of a non-nullable provider method. A null result stops the
        // graph at this point instead of reaching the presenter's user.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ICopyWorkSheetPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {
        return new WorkSheetModule_ProviderCopyWorkSheetPresenterFactory(module, worksheetViewDataProvider);
    }
}
