/*
 * Dagger factory for PassportViewData: get() takes an IPassportRepository from its provider and
 * returns ViewDataModule.providePassportViewData's result for it. It throws a NullPointerException
 * if that result is null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.domain.viewdata.passport.PassportViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps providePassportViewData. No instance is retained, so each get() returns a new PassportViewData.
 */
public final class ViewDataModule_ProvidePassportViewDataFactory implements Factory<PassportViewData> {
  private final ViewDataModule module;
  private final Provider<IPassportRepository> repositoryProvider;

  public ViewDataModule_ProvidePassportViewDataFactory(ViewDataModule module, Provider<IPassportRepository> repositoryProvider) {  
    // Effective only when assertions are enabled. Otherwise a null reaches get() and fails there.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public PassportViewData get() {  
    // The repository is fetched from its provider on every call, before the module method runs.
    PassportViewData provided = module.providePassportViewData(repositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds the factory exactly as the constructor does.
   */
  public static Factory<PassportViewData> create(ViewDataModule module, Provider<IPassportRepository> repositoryProvider) {  
    return new ViewDataModule_ProvidePassportViewDataFactory(module, repositoryProvider);
  }
}
