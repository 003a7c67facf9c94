/*
 * Builds an INewWorkSheetViewRecordListPresenter by pulling a WorksheetViewData, a
 * WorkflowViewData and a CompanyViewData from their providers and handing all three to
 * WorkSheetModule's provide method. The module and the three providers are set once at
 * construction. get is the only path that produces a presenter, and it refuses a null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an INewWorkSheetViewRecordListPresenter on every get call.
 */
public final class WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory implements Factory<INewWorkSheetViewRecordListPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;
    private final Provider<WorkflowViewData> workflowViewDataProvider;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        // Each assert guards one collaborator but is skipped unless assertions are enabled. A null
        // that slips through surfaces as a NullPointerException in get.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert workflowViewDataProvider != null;
        this.workflowViewDataProvider = workflowViewDataProvider;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public INewWorkSheetViewRecordListPresenter get() {
        // Java evaluates these arguments left to right, so the worksheet data provider is called
        // before the workflow and company providers. If any provider throws, the module method is
        // never reached.
        INewWorkSheetViewRecordListPresenter provided = module.provideINewWorkSheetViewRecordListPresenter(dataProvider.get(), workflowViewDataProvider.get(), companyViewDataProvider.get());
        // A null from the module method becomes a NullPointerException here, so callers of get
        // never receive null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static shortcut for the constructor with the same argument order; swapping the two
     * WorksheetViewData-adjacent providers would not compile because their types differ.
     */
    public static Factory<INewWorkSheetViewRecordListPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new WorkSheetModule_ProvideINewWorkSheetViewRecordListPresenterFactory(module, dataProvider, workflowViewDataProvider, companyViewDataProvider);
    }
}
