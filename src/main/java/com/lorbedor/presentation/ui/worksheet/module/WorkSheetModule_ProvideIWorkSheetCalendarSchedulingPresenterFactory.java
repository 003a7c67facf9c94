/*
 * Gives out an IWorkSheetCalendarSchedulingPresenter made by WorkSheetModule from the
 * WorksheetViewData that its provider supplies. Its output is the type that the scheduling
 * fragment's members injector assigns to mPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetCalendarSchedulingPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetCalendarSchedulingPresenterFactory implements Factory<IWorkSheetCalendarSchedulingPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    public WorkSheetModule_ProvideIWorkSheetCalendarSchedulingPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        // These assertions are active only under -ea, so production builds may store a null
        // without complaint.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetCalendarSchedulingPresenter get() {
        // Each get reads the provider again and asks the module for a presenter again.
        IWorkSheetCalendarSchedulingPresenter provided = module.provideIWorkSheetCalendarSchedulingPresenter(dataProvider.get());
        // Fails with a NullPointerException instead of letting a null presenter reach the
        // fragment.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Equivalent to the constructor and returns the instance as a Factory.
     */
    public static Factory<IWorkSheetCalendarSchedulingPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetCalendarSchedulingPresenterFactory(module, dataProvider);
    }
}
