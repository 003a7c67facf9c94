/*
 * Creates an IWorkSheetGradeViewRecordListPresenter from two inputs: a WorksheetViewData and a
 * WorkflowViewData, each read from its own provider and passed to WorkSheetModule. The module and
 * both providers are fixed at construction. get reads the providers in argument order and rejects
 * a null presenter.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetGradeViewRecordListPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetGradeViewRecordListPresenterFactory implements Factory<IWorkSheetGradeViewRecordListPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;
    private final Provider<WorkflowViewData> workflowViewDataProvider;

    public WorkSheetModule_ProvideIWorkSheetGradeViewRecordListPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider) {
        // Null checks are plain assertions and apply only when the JVM enables them. A null stored
        // here fails on the first get.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert workflowViewDataProvider != null;
        this.workflowViewDataProvider = workflowViewDataProvider;
    }

    @Override
    public IWorkSheetGradeViewRecordListPresenter get() {
        // The worksheet data provider is read before the workflow provider because Java evaluates
        // arguments left to right. A throw from the first means the second is never asked.
        IWorkSheetGradeViewRecordListPresenter provided = module.provideIWorkSheetGradeViewRecordListPresenter(dataProvider.get(), workflowViewDataProvider.get());
        // Without this check, a null from the module would reach the caller. Here it stops with a
        // NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Behaves like the constructor; the two providers must be passed in this order, worksheet then
     * workflow.
     */
    public static Factory<IWorkSheetGradeViewRecordListPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetGradeViewRecordListPresenterFactory(module, dataProvider, workflowViewDataProvider);
    }
}
