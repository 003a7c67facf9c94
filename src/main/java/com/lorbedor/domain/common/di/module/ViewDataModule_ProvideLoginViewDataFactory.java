/*
 * Dagger factory for CurUserViewData: get() fetches an IUserRepository and an IUserDataSource from
 * their providers and passes both to ViewDataModule.provideLoginViewData. It returns the result
 * unless it is null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.viewdata.login.CurUserViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps provideLoginViewData. No instance is retained, so each get() returns a new CurUserViewData.
 */
public final class ViewDataModule_ProvideLoginViewDataFactory implements Factory<CurUserViewData> {
  private final ViewDataModule module;
  private final Provider<IUserRepository> userRepositoryProvider;
  private final Provider<IUserDataSource> userDataSourceProvider;

  public ViewDataModule_ProvideLoginViewDataFactory(ViewDataModule module, Provider<IUserRepository> userRepositoryProvider, Provider<IUserDataSource> userDataSourceProvider) {  
    // Asserts run only with assertions enabled. Otherwise a null module or provider is kept and
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override 
  public CurUserViewData get() {  
    // The repository goes first and the data source second, matching provideLoginViewData. Both
    // providers are called on every get().
    CurUserViewData provided = module.provideLoginViewData(userRepositoryProvider.get(), userDataSourceProvider.get());
    if (provided == null) {
      // A null from the module becomes a NullPointerException here instead of being handed to the
      // injected class.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CurUserViewData> create(ViewDataModule module, Provider<IUserRepository> userRepositoryProvider, Provider<IUserDataSource> userDataSourceProvider) {  
    return new ViewDataModule_ProvideLoginViewDataFactory(module, userRepositoryProvider, userDataSourceProvider);
  }
}
