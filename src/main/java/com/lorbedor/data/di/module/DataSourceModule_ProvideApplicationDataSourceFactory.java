/*
 * Supplies an IApplicationDataSource by passing the DbHelper from its provider to
 * DataSourceModule.provideApplicationDataSource. It keeps no instance itself: each get() asks the
 * DbHelper provider again and calls the module method, whose body builds a new
 * ApplicationDataSourceDb. Whether one instance is shared therefore depends on how the component
 * scopes this factory.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideApplicationDataSourceFactory implements Factory<IApplicationDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideApplicationDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IApplicationDataSource get() {  
    IApplicationDataSource provided = module.provideApplicationDataSource(dbHelperProvider.get());
    // A null from the module becomes a NullPointerException here rather than reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IApplicationDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideApplicationDataSourceFactory(module, dbHelperProvider);
  }
}
