/*
 * Supplies an IAppDataSource by handing the DbHelper from its provider to
 * DataSourceModule.provideIAppDataSource, which returns an AppDataSource.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IAppDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideIAppDataSourceFactory implements Factory<IAppDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideIAppDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IAppDataSource get() {  
    // No instance is held here: every get() asks the provider for the DbHelper and calls the
    // module again. A null result is rejected with a NullPointerException.
    IAppDataSource provided = module.provideIAppDataSource(dbHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideIAppDataSourceFactory(module, dbHelperProvider);
  }
}
