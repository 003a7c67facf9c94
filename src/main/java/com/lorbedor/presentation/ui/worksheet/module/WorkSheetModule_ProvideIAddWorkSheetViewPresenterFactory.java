/*
 * Dagger Factory that builds an IAddWorkSheetViewPresenter on every get() by passing one
 * WorksheetViewData from its provider to WorkSheetModule.provideIAddWorkSheetViewPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory implements Factory<IAddWorkSheetViewPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * Null checks run only when Java assertions are enabled.
     */
    public WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IAddWorkSheetViewPresenter get() {
        IAddWorkSheetViewPresenter provided = module.provideIAddWorkSheetViewPresenter(dataProvider.get());
        // A null presenter from the module fails here with a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static shortcut for the constructor, returned as a Factory.
     */
    public static Factory<IAddWorkSheetViewPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory(module, dataProvider);
    }
}
