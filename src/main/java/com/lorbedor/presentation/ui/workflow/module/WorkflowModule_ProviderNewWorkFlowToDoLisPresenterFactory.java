/*
 * Lets Dagger obtain an INewWorkFlowToDoLisPresenter through
 * WorkflowModule.providerNewWorkFlowToDoLisPresenter. Each get fetches a WorkflowViewData from
 * viewDataProvider, passes it to the module method and returns the presenter. create is a static
 * shortcut to the constructor.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory implements Factory<INewWorkFlowToDoLisPresenter> {
    private final WorkflowModule module;
    private final Provider<WorkflowViewData> viewDataProvider;

    public WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider) {
        // These checks are asserts; without assertions enabled a null argument is stored and fails
        // at get.
        assert module != null;
        this.module = module;
        assert viewDataProvider != null;
        this.viewDataProvider = viewDataProvider;
    }

    public INewWorkFlowToDoLisPresenter get() {
        INewWorkFlowToDoLisPresenter provided = module.providerNewWorkFlowToDoLisPresenter(viewDataProvider.get());
        // A null presenter becomes a NullPointerException, because the provides method is not
        // @Nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<INewWorkFlowToDoLisPresenter> create(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider) {
        return new WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory(module, viewDataProvider);
    }
}
