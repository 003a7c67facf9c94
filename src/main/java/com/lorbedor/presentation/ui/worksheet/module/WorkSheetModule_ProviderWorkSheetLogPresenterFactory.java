/*
 * Creates an IWorkSheetLogPresenter from two inputs, the WorksheetViewData from dataProvider and
 * the TaskViewData from taskViewDataProvider. get looks up both values on every call and passes
 * them, worksheet first, to WorkSheetModule.providerWorkSheetLogPresenter. The returned presenter
 * is null-checked and not cached.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetLogPresenter on every get call.
 */
public final class WorkSheetModule_ProviderWorkSheetLogPresenterFactory implements Factory<IWorkSheetLogPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;
    private final Provider<TaskViewData> taskViewDataProvider;

    /**
     * The null checks on these three arguments are active only when assertions are enabled.
     * Otherwise a null surfaces as a NullPointerException inside get.
     */
    public WorkSheetModule_ProviderWorkSheetLogPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IWorkSheetLogPresenter get() {
        // Because of left-to-right evaluation, dataProvider is queried before
        // taskViewDataProvider. If the first throws, the second is never called.
        IWorkSheetLogPresenter provided = module.providerWorkSheetLogPresenter(dataProvider.get(), taskViewDataProvider.get());
        if (provided == null) {
            // This prevents a null log presenter from leaving the factory.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetLogPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider) {
        return new WorkSheetModule_ProviderWorkSheetLogPresenterFactory(module, dataProvider, taskViewDataProvider);
    }
}
