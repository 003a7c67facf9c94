/*
 * Adapts the module's user data source method to the Factory interface, drawing two dependencies
 * from providers on every get(): a DbHelper and a GlobalEntity. The module method receives them in
 * that order, its result is checked for null, and create() builds the factory from the same three
 * arguments the constructor takes.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideUserDataSourceFactory implements Factory<IUserDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public DataSourceModule_ProvideUserDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {  
    // With assertions disabled these checks do nothing, and a null provider surfaces only as a
    // NullPointerException when get() dereferences it.
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IUserDataSource get() {  
    IUserDataSource provided = module.provideUserDataSource(dbHelperProvider.get(), globalEntityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUserDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new DataSourceModule_ProvideUserDataSourceFactory(module, dbHelperProvider, globalEntityProvider);
  }
}
