/*
 * Lets Dagger obtain an ISelectWorkFlowAppProcessPresenter through
 * WorkflowModule.providerISelectWorkFlowAppProcessPresenter. Each get pulls a WorkflowViewData
 * from viewDataProvider, passes it to that method and returns the result. create is a static
 * shortcut to the constructor with the same two arguments.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory implements Factory<ISelectWorkFlowAppProcessPresenter> {
    private final WorkflowModule module;
    private final Provider<WorkflowViewData> viewDataProvider;

    public WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider) {
        // With assertions disabled a null module or provider is stored as is and only fails once
        // get runs.
        assert module != null;
        this.module = module;
        assert viewDataProvider != null;
        this.viewDataProvider = viewDataProvider;
    }

    public ISelectWorkFlowAppProcessPresenter get() {
        ISelectWorkFlowAppProcessPresenter provided = module.providerISelectWorkFlowAppProcessPresenter(viewDataProvider.get());
        // Rejects a null presenter, because the provides method is not marked @Nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISelectWorkFlowAppProcessPresenter> create(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider) {
        return new WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory(module, viewDataProvider);
    }
}
