/*
 * Lets Dagger obtain an ISelectWorkFlowFilterAppPresenter through
 * WorkflowModule.providerISelectWorkFlowFilterAppPresenter. Unlike most of these factories, its
 * input provider yields APKViewData. Each get fetches one APKViewData and passes it to the module.
 * create wraps the constructor.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory implements Factory<ISelectWorkFlowFilterAppPresenter> {
    private final WorkflowModule module;
    private final Provider<APKViewData> viewDataProvider;

    public WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory(WorkflowModule module, Provider<APKViewData> viewDataProvider) {
        // Assert-based checks, effective only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert viewDataProvider != null;
        this.viewDataProvider = viewDataProvider;
    }

    public ISelectWorkFlowFilterAppPresenter get() {
        ISelectWorkFlowFilterAppPresenter provided = module.providerISelectWorkFlowFilterAppPresenter(viewDataProvider.get());
        // A null presenter fails here with a NullPointerException, since the provides method is
        // not @Nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISelectWorkFlowFilterAppPresenter> create(WorkflowModule module, Provider<APKViewData> viewDataProvider) {
        return new WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory(module, viewDataProvider);
    }
}
