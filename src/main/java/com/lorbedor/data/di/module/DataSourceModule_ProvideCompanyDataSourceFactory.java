/*
 * Supplies an ICompanyDataSource by calling DataSourceModule.provideCompanyDataSource with the
 * DbHelper from its provider.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideCompanyDataSourceFactory implements Factory<ICompanyDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideCompanyDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    // These assertions only run with the JVM's -ea flag. Without it, a null module or provider is
    // stored and fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public ICompanyDataSource get() {  
    ICompanyDataSource provided = module.provideCompanyDataSource(dbHelperProvider.get());
    // Any null result is refused with a NullPointerException, so callers never receive a null data
    // source.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideCompanyDataSourceFactory(module, dbHelperProvider);
  }
}
