/*
 * Supplies an IDownloadUploadDataSource by passing the DbHelper from its provider to
 * DataSourceModule.provideDownloadUploadDataSource, which returns a DownloadUploadDataSourceDb.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideDownloadUploadDataSourceFactory implements Factory<IDownloadUploadDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideDownloadUploadDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    // These checks only fire when assertions are enabled. Otherwise a null module or provider is
    // kept, and the failure moves to get().
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IDownloadUploadDataSource get() {  
    // The provider is resolved anew on every get(). A null from the module raises a
    // NullPointerException instead of being returned.
    IDownloadUploadDataSource provided = module.provideDownloadUploadDataSource(dbHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDownloadUploadDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideDownloadUploadDataSourceFactory(module, dbHelperProvider);
  }
}
