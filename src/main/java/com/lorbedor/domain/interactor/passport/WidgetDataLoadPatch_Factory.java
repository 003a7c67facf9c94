package com.lorbedor.domain.interactor.passport;

import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new WidgetDataLoadPatch on every get(), giving it the worksheet
 * and workflow repositories its providers return.
 */
public final class WidgetDataLoadPatch_Factory implements Factory<WidgetDataLoadPatch> {
  private final Provider<IWorksheetRepository> worksheetRepositoryProvider;

  private final Provider<IWorkflowRepository> workflowRepositoryProvider;

  public WidgetDataLoadPatch_Factory(Provider<IWorksheetRepository> worksheetRepositoryProvider, Provider<IWorkflowRepository> workflowRepositoryProvider) {  
    // These asserts check only when assertions are enabled. With them off, a null provider is
    // stored and fails at get().
    assert worksheetRepositoryProvider != null;
    this.worksheetRepositoryProvider = worksheetRepositoryProvider;
    assert workflowRepositoryProvider != null;
    this.workflowRepositoryProvider = workflowRepositoryProvider;
  }

  @Override
  public WidgetDataLoadPatch get() {  
    // The worksheet repository is passed first and the workflow repository second, the order
    // WidgetDataLoadPatch's constructor declares.
    return new WidgetDataLoadPatch(
        worksheetRepositoryProvider.get(),         workflowRepositoryProvider.get()        );
  }

  public static Factory<WidgetDataLoadPatch> create(Provider<IWorksheetRepository> worksheetRepositoryProvider, Provider<IWorkflowRepository> workflowRepositoryProvider) {  
    return new WidgetDataLoadPatch_Factory(worksheetRepositoryProvider, workflowRepositoryProvider);
  }
}
