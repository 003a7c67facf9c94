/*
 * Supplies the IWorkSheetCalendarViewPresenter that the month-view fragment's members injector
 * assigns. get passes the WorksheetViewData from its provider to WorkSheetModule and returns the
 * module's result once it has checked that result is non-null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetCalendarViewPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetCalendarViewPresenterFactory implements Factory<IWorkSheetCalendarViewPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    public WorkSheetModule_ProvideIWorkSheetCalendarViewPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        // Both assertions run only when assertions are enabled at runtime.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetCalendarViewPresenter get() {
        // The provider and the module are both called on every get, so nothing here is reused
        // between calls.
        IWorkSheetCalendarViewPresenter provided = module.provideIWorkSheetCalendarViewPresenter(dataProvider.get());
        // A null module result is turned into a NullPointerException before it can reach the
        // fragment.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Returns a new factory exactly as the constructor would.
     */
    public static Factory<IWorkSheetCalendarViewPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetCalendarViewPresenterFactory(module, dataProvider);
    }
}
