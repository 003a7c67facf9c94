/*
 * Produces the sun row full presenter: get obtains a WorksheetViewData from the provider, passes
 * it to the module and returns the presenter after making sure it is not null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetSunRowFullPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory implements Factory<IWorkSheetSunRowFullPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * The asserts take effect only when assertions are enabled.
     */
    public WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetSunRowFullPresenter get() {
        // There is one provider call and one module call per get; no result is kept for later
        // calls.
        IWorkSheetSunRowFullPresenter provided = module.provideIWorkSheetSunRowFullPresenter(dataProvider.get());
        if (provided == null) {
            // A null result stops here with this exception.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetSunRowFullPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory(module, dataProvider);
    }
}
