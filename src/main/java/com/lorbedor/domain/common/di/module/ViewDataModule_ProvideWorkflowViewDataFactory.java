/*
 * Supplies WorkflowViewData. The module and a provider of IWorkflowRepository are captured once,
 * through create or the constructor; each get() then asks the provider for a repository, passes it
 * to the module's provideWorkflowViewData and returns the result, turning null into a
 * NullPointerException.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps provideWorkflowViewData. No instance is retained, so each get() returns a new WorkflowViewData.
 */
public final class ViewDataModule_ProvideWorkflowViewDataFactory implements Factory<WorkflowViewData> {
  private final ViewDataModule module;
  private final Provider<IWorkflowRepository> repositoryProvider;

  public ViewDataModule_ProvideWorkflowViewDataFactory(ViewDataModule module, Provider<IWorkflowRepository> repositoryProvider) {  
    // These asserts are checked only when Java assertions are enabled; otherwise a null argument
    // is stored and fails at get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public WorkflowViewData get() {  
    WorkflowViewData provided = module.provideWorkflowViewData(repositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WorkflowViewData> create(ViewDataModule module, Provider<IWorkflowRepository> repositoryProvider) {  
    return new ViewDataModule_ProvideWorkflowViewDataFactory(module, repositoryProvider);
  }
}
