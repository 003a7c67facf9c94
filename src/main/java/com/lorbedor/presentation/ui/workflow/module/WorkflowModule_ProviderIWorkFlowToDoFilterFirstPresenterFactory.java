/*
 * Lets Dagger obtain an IWorkFlowToDoFilterFirstPresenter through
 * WorkflowModule.providerIWorkFlowToDoFilterFirstPresenter, which needs two inputs. Each get pulls
 * a WorkflowViewData and an APKViewData from their providers, in that order, and passes both to
 * the module method. create forwards all three arguments to the constructor.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory implements Factory<IWorkFlowToDoFilterFirstPresenter> {
    private final WorkflowModule module;
    private final Provider<WorkflowViewData> viewDataProvider;
    private final Provider<APKViewData> apkViewDataProvider;

    public WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider, Provider<APKViewData> apkViewDataProvider) {
        // All three arguments are checked only by asserts, so with assertions off a null one fails
        // later in get.
        assert module != null;
        this.module = module;
        assert viewDataProvider != null;
        this.viewDataProvider = viewDataProvider;
        assert apkViewDataProvider != null;
        this.apkViewDataProvider = apkViewDataProvider;
    }

    public IWorkFlowToDoFilterFirstPresenter get() {
        // Both providers are called on every get, matching the module method's parameter order:
        // WorkflowViewData first, APKViewData second.
        IWorkFlowToDoFilterFirstPresenter provided = module.providerIWorkFlowToDoFilterFirstPresenter(viewDataProvider.get(), apkViewDataProvider.get());
        // A null presenter is rejected, since the provides method is not @Nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkFlowToDoFilterFirstPresenter> create(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider, Provider<APKViewData> apkViewDataProvider) {
        return new WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory(module, viewDataProvider, apkViewDataProvider);
    }
}
