/*
 * Creates the row list fragment presenter from two inputs: get pulls a WorksheetViewData and a
 * WorkflowViewData from their providers, passes them in that order to the module, then rejects a
 * null result. Both providers and the module stay fixed after construction.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetRowListFragmentPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetRowListFragmentPresenterFactory implements Factory<IWorkSheetRowListFragmentPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;
    private final Provider<WorkflowViewData> workflowViewDataProvider;

    /**
     * Each assert guards one argument only when assertions are enabled; the assignments happen
     * regardless.
     */
    public WorkSheetModule_ProvideIWorkSheetRowListFragmentPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert workflowViewDataProvider != null;
        this.workflowViewDataProvider = workflowViewDataProvider;
    }

    @Override
    public IWorkSheetRowListFragmentPresenter get() {
        // Java evaluates the arguments left to right, so the worksheet provider is called before
        // the workflow provider on every get.
        IWorkSheetRowListFragmentPresenter provided = module.provideIWorkSheetRowListFragmentPresenter(dataProvider.get(), workflowViewDataProvider.get());
        if (provided == null) {
            // Turns a null presenter into an immediate failure at this point.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetRowListFragmentPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetRowListFragmentPresenterFactory(module, dataProvider, workflowViewDataProvider);
    }
}
