/*
 * Provides the select stage view filed presenter: get draws one WorksheetViewData from its
 * provider, passes it to the module and returns the result after refusing null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an ISelectWorkSheetStageViewFiledPresenter on every get call.
 */
public final class WorkSheetModule_ProvideSelectWorkSheetStageViewFiledPresenterFactory implements Factory<ISelectWorkSheetStageViewFiledPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * The asserts act only when assertions are enabled; the fields are assigned in any case.
     */
    public WorkSheetModule_ProvideSelectWorkSheetStageViewFiledPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public ISelectWorkSheetStageViewFiledPresenter get() {
        // Both calls happen anew on each get, so this factory never reuses a presenter.
        ISelectWorkSheetStageViewFiledPresenter provided = module.provideSelectWorkSheetStageViewFiledPresenter(dataProvider.get());
        if (provided == null) {
            // Reached only when the module returns null.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Equivalent to the constructor; it returns the factory typed as Factory.
     */
    public static Factory<ISelectWorkSheetStageViewFiledPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideSelectWorkSheetStageViewFiledPresenterFactory(module, dataProvider);
    }
}
