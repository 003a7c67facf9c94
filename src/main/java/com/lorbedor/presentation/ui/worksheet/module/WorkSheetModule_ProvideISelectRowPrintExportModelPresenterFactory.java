/*
 * Returns an ISelectRowPrintExportModelPresenter built by WorkSheetModule from the
 * WorksheetViewData its provider yields. The module and provider are fixed for this factory's
 * lifetime, and get is stateless apart from those two references.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an ISelectRowPrintExportModelPresenter on every get call.
 */
public final class WorkSheetModule_ProvideISelectRowPrintExportModelPresenterFactory implements Factory<ISelectRowPrintExportModelPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    public WorkSheetModule_ProvideISelectRowPrintExportModelPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        // Null checks via assert are skipped when assertions are off, which moves any failure to
        // get.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public ISelectRowPrintExportModelPresenter get() {
        // The provider is evaluated first; if it throws, the module is not called and the
        // exception propagates out of get.
        ISelectRowPrintExportModelPresenter provided = module.provideISelectRowPrintExportModelPresenter(dataProvider.get());
        // Protects callers from a null presenter by failing fast with a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Creates the factory exactly as the constructor does.
     */
    public static Factory<ISelectRowPrintExportModelPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideISelectRowPrintExportModelPresenterFactory(module, dataProvider);
    }
}
