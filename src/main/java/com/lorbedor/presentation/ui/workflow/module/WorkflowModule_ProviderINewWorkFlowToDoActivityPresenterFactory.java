/*
 * Lets Dagger obtain an INewWorkFlowToDoActivityPresenter by calling
 * WorkflowModule.providerINewWorkFlowToDoActivityPresenter. get asks viewDataProvider for a
 * WorkflowViewData on each call and passes it through. Whether that view data is shared depends on
 * the provider handed to the constructor or to create.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory implements Factory<INewWorkFlowToDoActivityPresenter> {
    private final WorkflowModule module;
    private final Provider<WorkflowViewData> viewDataProvider;

    public WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider) {
        // Null checks are asserts and are active only when assertions are on.
        assert module != null;
        this.module = module;
        assert viewDataProvider != null;
        this.viewDataProvider = viewDataProvider;
    }

    public INewWorkFlowToDoActivityPresenter get() {
        // The view data is fetched when get runs, not when the factory is built.
        INewWorkFlowToDoActivityPresenter provided = module.providerINewWorkFlowToDoActivityPresenter(viewDataProvider.get());
        // A null from the module breaks the non-null contract and fails here with a
        // NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<INewWorkFlowToDoActivityPresenter> create(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider) {
        return new WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory(module, viewDataProvider);
    }
}
