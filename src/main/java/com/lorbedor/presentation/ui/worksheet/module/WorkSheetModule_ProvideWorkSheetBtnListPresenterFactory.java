/*
 * Builds the button list presenter from four inputs: get pulls a WorksheetViewData, an
 * APKViewData, a WorkflowViewData and a CompanyViewData from their providers and passes them to
 * the module in that order. The result is returned only when it is non-null, and every call
 * repeats all four lookups because nothing is cached.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetBtnListPresenter on every get call.
 */
public final class WorkSheetModule_ProvideWorkSheetBtnListPresenterFactory implements Factory<IWorkSheetBtnListPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;
    private final Provider<APKViewData> apkViewDataProvider;
    private final Provider<WorkflowViewData> workflowViewDataProvider;
    private final Provider<CompanyViewData> companyViewDataProvider;

    /**
     * Each argument has its own assert, checked only when assertions are enabled; the assignments
     * run regardless.
     */
    public WorkSheetModule_ProvideWorkSheetBtnListPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert apkViewDataProvider != null;
        this.apkViewDataProvider = apkViewDataProvider;
        assert workflowViewDataProvider != null;
        this.workflowViewDataProvider = workflowViewDataProvider;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public IWorkSheetBtnListPresenter get() {
        // Arguments are evaluated left to right, so the providers are called in field order; if
        // one throws, the providers after it are not called and no presenter is built.
        IWorkSheetBtnListPresenter provided = module.provideWorkSheetBtnListPresenter(dataProvider.get(), apkViewDataProvider.get(), workflowViewDataProvider.get(), companyViewDataProvider.get());
        if (provided == null) {
            // Ensures a null from the module fails here instead of reaching the caller.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Takes the same four providers in the same order as the constructor.
     */
    public static Factory<IWorkSheetBtnListPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new WorkSheetModule_ProvideWorkSheetBtnListPresenterFactory(module, dataProvider, apkViewDataProvider, workflowViewDataProvider, companyViewDataProvider);
    }
}
