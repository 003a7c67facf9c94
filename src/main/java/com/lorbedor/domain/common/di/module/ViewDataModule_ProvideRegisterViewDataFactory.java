/*
 * Dagger factory for RegisterViewData: get() fetches an IRegisterDataSource and an
 * IRegisterRepository from their providers and returns what ViewDataModule.provideRegisterViewData
 * builds from them. It throws if that result is null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.domain.viewdata.login.RegisterViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps provideRegisterViewData. No instance is retained, so each get() returns a new RegisterViewData.
 */
public final class ViewDataModule_ProvideRegisterViewDataFactory implements Factory<RegisterViewData> {
  private final ViewDataModule module;
  /**
   * Listed before the repository provider to match the order of the constructor and the module
   * method.
   */
  private final Provider<IRegisterDataSource> registerDataSourceProvider;
  private final Provider<IRegisterRepository> registerRepositoryProvider;

  public ViewDataModule_ProvideRegisterViewDataFactory(ViewDataModule module, Provider<IRegisterDataSource> registerDataSourceProvider, Provider<IRegisterRepository> registerRepositoryProvider) {  
    // These asserts take effect only when assertions are enabled. Otherwise nulls are kept and
    // fail at get().
    assert module != null;
    this.module = module;
    assert registerDataSourceProvider != null;
    this.registerDataSourceProvider = registerDataSourceProvider;
    assert registerRepositoryProvider != null;
    this.registerRepositoryProvider = registerRepositoryProvider;
  }

  @Override 
  public RegisterViewData get() {  
    // The data source goes first and the repository second, the reverse of the login factory's
    // order. Swapping them would not compile, since the types differ.
    RegisterViewData provided = module.provideRegisterViewData(registerDataSourceProvider.get(), registerRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RegisterViewData> create(ViewDataModule module, Provider<IRegisterDataSource> registerDataSourceProvider, Provider<IRegisterRepository> registerRepositoryProvider) {  
    return new ViewDataModule_ProvideRegisterViewDataFactory(module, registerDataSourceProvider, registerRepositoryProvider);
  }
}
