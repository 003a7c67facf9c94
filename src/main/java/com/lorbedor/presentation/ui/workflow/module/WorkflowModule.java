/*
 * Dagger module that supplies the workflow screens' presenters, each bound to its interface type
 * and scoped @PerActivity. Each provider builds its presenter straight from view-data objects that
 * Dagger injects. Most take WorkflowViewData, the filter-app presenter takes APKViewData, and the
 * filter-first presenter takes both. Dagger reaches these methods through the matching
 * WorkflowModule_*Factory classes, which reject a null result.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.NewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.NewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.SelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.SelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.WorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.WorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.WorkflowTodoPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class WorkflowModule {

    @PerActivity
    @Provides
    public IWorkflowTodoPresenter providerPendingPresenter(WorkflowViewData workflowViewData) {
        // Each call builds a new presenter; reuse comes from Dagger's scoping, not from this
        // method.
        return new WorkflowTodoPresenter<>(workflowViewData);
    }

    @PerActivity
    @Provides
    public IWorkflowDetailPresenter providerDetailInfoPresenter(WorkflowViewData viewData) {
        return new WorkflowDetailPresenter<>(viewData);
    }

    @PerActivity
    @Provides
    public INewWorkFlowToDoLisPresenter providerNewWorkFlowToDoLisPresenter(WorkflowViewData viewData){
        return new NewWorkFlowToDoLisPresenter<>(viewData);
    }

    @PerActivity
    @Provides
    public ISelectWorkFlowFilterAppPresenter providerISelectWorkFlowFilterAppPresenter(APKViewData viewData){
        // The only provider fed APKViewData alone rather than WorkflowViewData.
        return new SelectWorkFlowFilterAppPresenter<>(viewData);
    }

    @PerActivity
    @Provides
    public INewWorkFlowToDoActivityPresenter providerINewWorkFlowToDoActivityPresenter(WorkflowViewData viewData) {
        return new NewWorkFlowToDoActivityPresenter<>(viewData);
    }

    @PerActivity
    @Provides
    public IWorkFlowToDoFilterFirstPresenter providerIWorkFlowToDoFilterFirstPresenter(WorkflowViewData viewData, APKViewData apkViewData){

        // Needs both view-data types, passed to the constructor in this order.
        return new WorkFlowToDoFilterFirstPresenter<>(viewData, apkViewData);
    }

    @PerActivity
    @Provides
    public ISelectWorkFlowAppProcessPresenter providerISelectWorkFlowAppProcessPresenter(WorkflowViewData viewData){
        return new SelectWorkFlowAppProcessPresenter<>(viewData);
    }

}
