/*
 * Supplies the DbHelper by passing the GlobalEntity from its provider to
 * DataSourceModule.provideDbHelper. Every data-source provider in DataSourceModule takes a
 * DbHelper, so this binding sits beneath all of them in the graph.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideDbHelperFactory implements Factory<DbHelper> {
  private final DataSourceModule module;

  private final Provider<GlobalEntity> globalEntityProvider;

  public DataSourceModule_ProvideDbHelperFactory(DataSourceModule module, Provider<GlobalEntity> globalEntityProvider) {  
    assert module != null;
    this.module = module;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public DbHelper get() {  
    // Each call here constructs a new DbHelper. Sharing one instance across data sources relies on
    // the @Singleton scope of the module method, not on this factory.
    DbHelper provided = module.provideDbHelper(globalEntityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DbHelper> create(DataSourceModule module, Provider<GlobalEntity> globalEntityProvider) {  
    return new DataSourceModule_ProvideDbHelperFactory(module, globalEntityProvider);
  }
}
