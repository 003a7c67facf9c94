/*
 * Supplies the custom filter presenter: each get fetches a WorksheetViewData from the provider,
 * hands it to the module and returns the presenter once it is confirmed non-null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetCustomFilterPresenter on every get call.
 */
public final class WorkSheetModule_ProvideWorkSheetCustomFilterPresenterFactory implements Factory<IWorkSheetCustomFilterPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * With assertions disabled, a null argument passes here and fails later in get.
     */
    public WorkSheetModule_ProvideWorkSheetCustomFilterPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetCustomFilterPresenter get() {
        // There is no caching: every get calls the provider and the module again.
        IWorkSheetCustomFilterPresenter provided = module.provideWorkSheetCustomFilterPresenter(dataProvider.get());
        if (provided == null) {
            // Thrown only when the module returns null.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Same as the constructor.
     */
    public static Factory<IWorkSheetCustomFilterPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideWorkSheetCustomFilterPresenterFactory(module, dataProvider);
    }
}
