/*
 * Supplies an IAddWorksheetPresenter by calling the module's providerAddWorksheetPresenter with a
 * WorksheetViewData fetched from the provider on each get, then rejecting a null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IAddWorksheetPresenter on every get call.
 */
public final class WorkSheetModule_ProviderAddWorksheetPresenterFactory implements Factory<IAddWorksheetPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * With assertions disabled, null arguments pass through and only fail inside get.
     */
    public WorkSheetModule_ProviderAddWorksheetPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IAddWorksheetPresenter get() {
        // Uses the module method without the 2 suffix, which returns IAddWorksheetPresenter rather
        // than the fragment presenter type.
        IAddWorksheetPresenter provided = module.providerAddWorksheetPresenter(dataProvider.get());
        if (provided == null) {
            // A null presenter ends the call here.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IAddWorksheetPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProviderAddWorksheetPresenterFactory(module, dataProvider);
    }
}
