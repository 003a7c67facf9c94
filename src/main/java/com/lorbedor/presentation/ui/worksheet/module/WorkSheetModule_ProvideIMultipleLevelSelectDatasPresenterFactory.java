/*
 * Dagger Factory that creates an IMultipleLevelSelectDatasPresenter: get() takes a
 * WorksheetViewData from the provider and passes it to
 * WorkSheetModule.provideIMultipleLevelSelectDatasPresenter, calling both again on each request.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory implements Factory<IMultipleLevelSelectDatasPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * The null checks here are asserts, so they run only with Java assertions enabled.
     */
    public WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IMultipleLevelSelectDatasPresenter get() {
        // Any exception from the provider or the module propagates out of get() unchanged.
        IMultipleLevelSelectDatasPresenter provided = module.provideIMultipleLevelSelectDatasPresenter(dataProvider.get());
        // Throws NullPointerException so that a null presenter is never injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Lets callers get this factory typed as Factory without naming the class.
     */
    public static Factory<IMultipleLevelSelectDatasPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory(module, dataProvider);
    }
}
