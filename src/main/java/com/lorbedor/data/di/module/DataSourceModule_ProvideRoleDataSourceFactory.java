/*
 * Wraps the module's role data source method as a Factory: each get() asks the DbHelper provider
 * for a value, passes it to provideRoleDataSource, and throws instead of returning null. The
 * factory caches nothing, so every get() reaches the module method again; create() is a static
 * shorthand for the constructor.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.role.IRoleDataSources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideRoleDataSourceFactory implements Factory<IRoleDataSources> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideRoleDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    // These asserts run only when the JVM enables assertions; otherwise a null argument is stored
    // and fails later in get().
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IRoleDataSources get() {  
    IRoleDataSources provided = module.provideRoleDataSource(dbHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRoleDataSources> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideRoleDataSourceFactory(module, dbHelperProvider);
  }
}
