/*
 * Builds an IWorksheetBatchPresenter by pulling a WorksheetViewData from its provider and passing
 * it to WorkSheetModule.providerBatchPresenter. The constructor and create only store these two
 * collaborators. get does all the work and caches nothing, so every call makes a new provider
 * lookup and a new module call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorksheetBatchPresenter on every get call.
 */
public final class WorkSheetModule_ProviderBatchPresenterFactory implements Factory<IWorksheetBatchPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    /**
     * The asserts reject null arguments only when the JVM runs with assertions enabled. Otherwise
     * a null is stored and shows up as a NullPointerException on the first get.
     */
    public WorkSheetModule_ProviderBatchPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {
        assert module != null;
        this.module = module;
        assert worksheetViewDataProvider != null;
        this.worksheetViewDataProvider = worksheetViewDataProvider;
    }

    @Override
    public IWorksheetBatchPresenter get() {
        IWorksheetBatchPresenter provided = module.providerBatchPresenter(worksheetViewDataProvider.get());
        // A null from the module method becomes an immediate exception, so get never hands null to
        // a caller.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorksheetBatchPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider) {
        return new WorkSheetModule_ProviderBatchPresenterFactory(module, worksheetViewDataProvider);
    }
}
