/*
 * Produces the stage view record list presenter on each get: one WorksheetViewData comes from the
 * stored provider and goes into the module's provide method, and the result is returned after a
 * null check.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetStageViewRecordListPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetStageViewRecordListPresenterFactory implements Factory<IWorkSheetStageViewRecordListPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * With assertions disabled, a null module or provider is stored and fails only once get runs.
     */
    public WorkSheetModule_ProvideIWorkSheetStageViewRecordListPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetStageViewRecordListPresenter get() {
        // The provider is called again for every get, so successive presenters may receive
        // different view data, depending on the provider.
        IWorkSheetStageViewRecordListPresenter provided = module.provideIWorkSheetStageViewRecordListPresenter(dataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetStageViewRecordListPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetStageViewRecordListPresenterFactory(module, dataProvider);
    }
}
