/*
 * Supplies an IGroupDataSource from DataSourceModule.provideGroupDataSource, with a DbHelper and a
 * GlobalEntity drawn from two providers. The static create() and the constructor do the same
 * thing: they store the module and both providers for later get() calls.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideGroupDataSourceFactory implements Factory<IGroupDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public DataSourceModule_ProvideGroupDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {  
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IGroupDataSource get() {  
    // Both providers are resolved each time, DbHelper before GlobalEntity. The module body builds
    // a new GroupDataSourceDb on each call, so this factory does not itself keep one instance.
    IGroupDataSource provided = module.provideGroupDataSource(dbHelperProvider.get(), globalEntityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGroupDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new DataSourceModule_ProvideGroupDataSourceFactory(module, dbHelperProvider, globalEntityProvider);
  }
}
