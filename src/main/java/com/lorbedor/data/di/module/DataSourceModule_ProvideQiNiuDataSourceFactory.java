/*
 * Supplies an IQiNiuDataSource by calling DataSourceModule.provideQiNiuDataSource with the
 * DbHelper from its provider. The module returns a QiNiuDataSourceDb built on that DbHelper.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideQiNiuDataSourceFactory implements Factory<IQiNiuDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideQiNiuDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IQiNiuDataSource get() {  
    // The DbHelper provider is queried on each get(), so whether the same DbHelper is reused
    // depends on that provider, not on this class.
    IQiNiuDataSource provided = module.provideQiNiuDataSource(dbHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IQiNiuDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideQiNiuDataSourceFactory(module, dbHelperProvider);
  }
}
