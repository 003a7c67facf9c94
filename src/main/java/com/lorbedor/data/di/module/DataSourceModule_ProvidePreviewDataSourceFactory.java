/*
 * Supplies an IPreviewDataSource by passing the DbHelper from its provider to
 * DataSourceModule.providePreviewDataSource.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvidePreviewDataSourceFactory implements Factory<IPreviewDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvidePreviewDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    // The asserts guard the stored references only when the JVM runs with assertions enabled. A
    // null that slips through here fails at the first get().
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IPreviewDataSource get() {  
    IPreviewDataSource provided = module.providePreviewDataSource(dbHelperProvider.get());
    // A non-@Nullable provider method must not return null, so this branch throws instead of
    // returning it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPreviewDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvidePreviewDataSourceFactory(module, dbHelperProvider);
  }
}
