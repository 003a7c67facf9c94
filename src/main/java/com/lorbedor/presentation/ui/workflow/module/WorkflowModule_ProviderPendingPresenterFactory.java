/*
 * Lets Dagger obtain an IWorkflowTodoPresenter through WorkflowModule.providerPendingPresenter.
 * Each get takes a WorkflowViewData from workflowViewDataProvider, hands it to the module method
 * and returns the presenter. create builds the factory from the same two arguments.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderPendingPresenterFactory implements Factory<IWorkflowTodoPresenter> {
    private final WorkflowModule module;
    private final Provider<WorkflowViewData> workflowViewDataProvider;

    public WorkflowModule_ProviderPendingPresenterFactory(WorkflowModule module, Provider<WorkflowViewData> workflowViewDataProvider) {
        // Asserts only; with assertions off a null module or provider fails at get instead of
        // here.
        assert module != null;
        this.module = module;
        assert workflowViewDataProvider != null;
        this.workflowViewDataProvider = workflowViewDataProvider;
    }

    public IWorkflowTodoPresenter get() {
        IWorkflowTodoPresenter provided = module.providerPendingPresenter(workflowViewDataProvider.get());
        // A null presenter is rejected with a NullPointerException, since the provides method is
        // not @Nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkflowTodoPresenter> create(WorkflowModule module, Provider<WorkflowViewData> workflowViewDataProvider) {
        return new WorkflowModule_ProviderPendingPresenterFactory(module, workflowViewDataProvider);
    }
}
