/*
 * Dagger factory that creates a new UnReadCountPatch on every get(), passing it the passport and
 * workflow repositories the providers supply.
 */
package com.lorbedor.domain.interactor.passport;

import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnReadCountPatch_Factory implements Factory<UnReadCountPatch> {
  private final Provider<IPassportRepository> repositoryProvider;

  private final Provider<IWorkflowRepository> workflowRepositoryProvider;

  public UnReadCountPatch_Factory(Provider<IPassportRepository> repositoryProvider, Provider<IWorkflowRepository> workflowRepositoryProvider) {  
    // Both asserts run only with assertions enabled. Otherwise a null provider is stored and fails
    // when get() calls it.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert workflowRepositoryProvider != null;
    this.workflowRepositoryProvider = workflowRepositoryProvider;
  }

  @Override
  public UnReadCountPatch get() {  
    // Each get() asks both providers again. The passport repository is passed first and the
    // workflow repository second.
    return new UnReadCountPatch(repositoryProvider.get(), workflowRepositoryProvider.get());
  }

  public static Factory<UnReadCountPatch> create(Provider<IPassportRepository> repositoryProvider, Provider<IWorkflowRepository> workflowRepositoryProvider) {  
    return new UnReadCountPatch_Factory(repositoryProvider, workflowRepositoryProvider);
  }
}
