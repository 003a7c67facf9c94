/*
 * Exposes the module's token data source method through the Factory interface: get() fetches a
 * DbHelper from its provider, calls provideTokenDataSource with it and returns the result. Nothing
 * is cached here, so each get() builds through the module again.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.token.ITokenDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideTokenDataSourceFactory implements Factory<ITokenDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideTokenDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public ITokenDataSource get() {  
    ITokenDataSource provided = module.provideTokenDataSource(dbHelperProvider.get());
    if (provided == null) {
      // A null from the module becomes an immediate NullPointerException, so consumers never
      // receive null from this factory.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITokenDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideTokenDataSourceFactory(module, dbHelperProvider);
  }
}
