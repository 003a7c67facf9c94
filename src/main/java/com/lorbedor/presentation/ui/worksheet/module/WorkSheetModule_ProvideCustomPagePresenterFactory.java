/*
 * Dagger Factory for ICustomPagePresenter: get() pulls one value each from the worksheet,
 * workflow, knowledge and APK view-data providers and passes all four to
 * WorkSheetModule.provideCustomPagePresenter. Nothing is cached here, so every get() repeats the
 * four provider calls and the module call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideCustomPagePresenterFactory implements Factory<ICustomPagePresenter> {
    private final WorkSheetModule module;
    /**
     * Supplies the WorksheetViewData, which is the first argument of the module call.
     */
    private final Provider<WorksheetViewData> dataProvider;
    private final Provider<WorkflowViewData> workflowViewDataProvider;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;
    private final Provider<APKViewData> apkViewDataProvider;

    /**
     * Each assert checks one dependency for null, but only runs when Java assertions are enabled.
     */
    public WorkSheetModule_ProvideCustomPagePresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<APKViewData> apkViewDataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert workflowViewDataProvider != null;
        this.workflowViewDataProvider = workflowViewDataProvider;
        assert knowledgeViewDataProvider != null;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
        assert apkViewDataProvider != null;
        this.apkViewDataProvider = apkViewDataProvider;
    }

    @Override
    public ICustomPagePresenter get() {
        // Java evaluates the provider calls left to right (worksheet, workflow, knowledge, APK)
        // before the module method runs; an exception from any of them propagates out of get().
        ICustomPagePresenter provided = module.provideCustomPagePresenter(dataProvider.get(), workflowViewDataProvider.get(), knowledgeViewDataProvider.get(), apkViewDataProvider.get());
        // The module method is not @Nullable, so a null result is rejected here with a
        // NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Gives the same result as calling the constructor directly.
     */
    public static Factory<ICustomPagePresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<APKViewData> apkViewDataProvider) {
        return new WorkSheetModule_ProvideCustomPagePresenterFactory(module, dataProvider, workflowViewDataProvider, knowledgeViewDataProvider, apkViewDataProvider);
    }
}
