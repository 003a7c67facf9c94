/*
 * Supplies an ISelectCalendarViewColorFiledPresenter by passing the current WorksheetViewData from
 * its provider into WorkSheetModule's provide method. Nothing is cached: each get re-reads the
 * provider and calls the module again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an ISelectCalendarViewColorFiledPresenter on every get call.
 */
public final class WorkSheetModule_ProvideISelectCalendarViewColorFiledPresenterFactory implements Factory<ISelectCalendarViewColorFiledPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    public WorkSheetModule_ProvideISelectCalendarViewColorFiledPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        // This assertion and the one below are active only with assertions enabled. Otherwise a
        // null is kept and breaks on the first get.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public ISelectCalendarViewColorFiledPresenter get() {
        ISelectCalendarViewColorFiledPresenter provided = module.provideISelectCalendarViewColorFiledPresenter(dataProvider.get());
        // Ensures get never returns null. A null from the module ends in a NullPointerException
        // here.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Same as invoking the constructor, typed as Factory for wiring code.
     */
    public static Factory<ISelectCalendarViewColorFiledPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideISelectCalendarViewColorFiledPresenterFactory(module, dataProvider);
    }
}
