/*
 * Supplies the table full presenter by taking one WorksheetViewData from its provider on each get,
 * forwarding it to the module, and failing fast if the module gives back null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetTableFullPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetTableFullPresenterFactory implements Factory<IWorkSheetTableFullPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * Null arguments are caught here only when assertions are enabled; otherwise get fails on
     * first use.
     */
    public WorkSheetModule_ProvideIWorkSheetTableFullPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetTableFullPresenter get() {
        // Nothing is cached, so the provider and the module are both called anew each time.
        IWorkSheetTableFullPresenter provided = module.provideIWorkSheetTableFullPresenter(dataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Gives the same result as calling the constructor directly.
     */
    public static Factory<IWorkSheetTableFullPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetTableFullPresenterFactory(module, dataProvider);
    }
}
