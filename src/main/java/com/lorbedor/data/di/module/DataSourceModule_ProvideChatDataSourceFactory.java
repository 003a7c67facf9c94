/*
 * Supplies an IChatDataSource from DataSourceModule.provideChatDataSource, handing it a DbHelper
 * and an IResUtil taken from two providers. create() and the constructor only store the module and
 * the providers; the work happens in get().
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.util.IResUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideChatDataSourceFactory implements Factory<IChatDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<IResUtil> resUtilProvider;

  public DataSourceModule_ProvideChatDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<IResUtil> resUtilProvider) {  
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
  }

  @Override
  public IChatDataSource get() {  
    // The DbHelper provider is asked before the IResUtil provider, following Java's left-to-right
    // argument evaluation. Both are asked again on every get(), and a failure in either one stops
    // the call before the module runs.
    IChatDataSource provided = module.provideChatDataSource(dbHelperProvider.get(), resUtilProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IChatDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<IResUtil> resUtilProvider) {  
    return new DataSourceModule_ProvideChatDataSourceFactory(module, dbHelperProvider, resUtilProvider);
  }
}
