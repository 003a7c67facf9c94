/*
 * Supplies the row batch operation value presenter: each get asks the provider for a
 * WorksheetViewData, passes it to the module and returns the presenter only when it is non-null;
 * the module and provider are set once in the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetRowBatchOperationValuePresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetRowBatchOperationValuePresenterFactory implements Factory<IWorkSheetRowBatchOperationValuePresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * Without assertions enabled these checks are skipped, and a null only shows up when get
     * dereferences it.
     */
    public WorkSheetModule_ProvideIWorkSheetRowBatchOperationValuePresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetRowBatchOperationValuePresenter get() {
        IWorkSheetRowBatchOperationValuePresenter provided = module.provideIWorkSheetRowBatchOperationValuePresenter(dataProvider.get());
        if (provided == null) {
            // A null from the module ends the call with this exception, so callers never receive a
            // null presenter.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetRowBatchOperationValuePresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetRowBatchOperationValuePresenterFactory(module, dataProvider);
    }
}
