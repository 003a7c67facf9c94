/*
 * Yields the stage view record full screen presenter: it fetches one WorksheetViewData from its
 * provider, hands it to the module and checks the presenter for null before returning it. The
 * module and provider are held unchanged for every call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetStageViewRecordFullScreenPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetStageViewRecordFullScreenPresenterFactory implements Factory<IWorkSheetStageViewRecordFullScreenPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * These asserts do nothing unless assertions are enabled, in which case a null argument fails
     * here.
     */
    public WorkSheetModule_ProvideIWorkSheetStageViewRecordFullScreenPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetStageViewRecordFullScreenPresenter get() {
        IWorkSheetStageViewRecordFullScreenPresenter provided = module.provideIWorkSheetStageViewRecordFullScreenPresenter(dataProvider.get());
        if (provided == null) {
            // Reached only when the module returns null; the caller then gets this exception
            // instead of a presenter.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetStageViewRecordFullScreenPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetStageViewRecordFullScreenPresenterFactory(module, dataProvider);
    }
}
