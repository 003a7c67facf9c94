/*
 * Supplies an IRegisterDataSource by passing the DbHelper from its provider to
 * DataSourceModule.provideRegisterDataSource, which wraps it in a RegisterDataSourceDb.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideRegisterDataSourceFactory implements Factory<IRegisterDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  /**
   * create() is a static shortcut to this constructor, and both only store references.
   */
  public DataSourceModule_ProvideRegisterDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IRegisterDataSource get() {  
    // Each get() resolves the DbHelper again and calls the module. A null return becomes a
    // NullPointerException rather than a null dependency.
    IRegisterDataSource provided = module.provideRegisterDataSource(dbHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRegisterDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideRegisterDataSourceFactory(module, dbHelperProvider);
  }
}
