/*
 * Adapts WorkflowModule.providerDetailInfoPresenter to Dagger's Factory interface. Each get takes
 * a WorkflowViewData from viewDataProvider, hands it to the module method and returns the
 * presenter. create only calls the constructor.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderDetailInfoPresenterFactory implements Factory<IWorkflowDetailPresenter> {
    private final WorkflowModule module;
    private final Provider<WorkflowViewData> viewDataProvider;

    public WorkflowModule_ProviderDetailInfoPresenterFactory(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider) {
        // These checks are asserts, so they run only when assertions are enabled; otherwise a null
        // argument shows up later as a NullPointerException in get.
        assert module != null;
        this.module = module;
        assert viewDataProvider != null;
        this.viewDataProvider = viewDataProvider;
    }

    public IWorkflowDetailPresenter get() {
        IWorkflowDetailPresenter provided = module.providerDetailInfoPresenter(viewDataProvider.get());
        // The provides method is not @Nullable, so a null result is turned into a
        // NullPointerException here.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkflowDetailPresenter> create(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider) {
        return new WorkflowModule_ProviderDetailInfoPresenterFactory(module, viewDataProvider);
    }
}
