/*
 * Declares the Dagger component for the workflow screens, which takes repositories from
 * ApplicationComponent and bindings from WorkflowModule and ViewDataModule.
 * DaggerWorkflowModuleComponent implements it.
 */
package com.lorbedor.presentation.ui.workflow.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule;

import dagger.Component;

/**
 * Under this scope, bindings are held once per component instance, which the implementation does
 * by wrapping them in ScopedProvider.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {
      WorkflowModule.class,
      ViewDataModule.class
  }
)
public interface WorkflowModuleComponent {

    // Overloads are chosen by the static type of the argument, so a subclass not listed here is
    // injected only as the listed supertype.
    void inject(WorkflowTodoActivity workflowTodoActivity);
    void inject(WorkflowDetailActivity workflowDetailActivity);
    void inject(WorkflowProgressFragment workflowProgressFragment);
    void inject(NewWorkFlowToDoListFragment newWorkFlowToDoListFragment);
    void inject(SelectWorkFlowFilterAppFragment selectWorkFlowFilterAppFragment);
    void inject(NewWorkFlowToDoFragment newWorkFlowToDoFragment);
    void inject(WorkFlowToDoFilterFirstFragment workFlowToDoFilterFirstFragment);
    void inject(SelectWorkFlowAppProcessFragment selectWorkFlowAppProcessFragment);
}
