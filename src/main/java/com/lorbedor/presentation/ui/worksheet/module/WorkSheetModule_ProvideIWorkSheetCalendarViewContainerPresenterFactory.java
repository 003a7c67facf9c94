/*
 * Builds the IWorkSheetCalendarViewContainerPresenter that the container fragment's members
 * injector writes into its mPresenter field. It does this by passing the provided
 * WorksheetViewData to WorkSheetModule on each get call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetCalendarViewContainerPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory implements Factory<IWorkSheetCalendarViewContainerPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    public WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        // The assertions do nothing unless assertions are enabled, so a null is otherwise detected
        // only in get.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetCalendarViewContainerPresenter get() {
        // The provider is called first; if it throws, neither the module nor the null check runs.
        IWorkSheetCalendarViewContainerPresenter provided = module.provideIWorkSheetCalendarViewContainerPresenter(dataProvider.get());
        // Keeps the non-null guarantee of get by throwing when the module returns null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Shortcut for the constructor, typed as Factory.
     */
    public static Factory<IWorkSheetCalendarViewContainerPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory(module, dataProvider);
    }
}
