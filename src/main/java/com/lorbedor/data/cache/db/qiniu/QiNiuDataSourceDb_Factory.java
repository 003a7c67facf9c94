/*
 * Dagger factory for QiNiuDataSourceDb. Each call to get asks the provider for a DbHelper and
 * builds a new data source from it. The assert only runs when JVM assertions are enabled.
 */
package com.lorbedor.data.cache.db.qiniu;

import com.lorbedor.data.cache.db.DbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QiNiuDataSourceDb_Factory implements Factory<QiNiuDataSourceDb> {
  private final Provider<DbHelper> dbHelperProvider;

  public QiNiuDataSourceDb_Factory(Provider<DbHelper> dbHelperProvider) {
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public QiNiuDataSourceDb get() {
    // Nothing is cached here, so every call constructs a fresh instance.
    return new QiNiuDataSourceDb(dbHelperProvider.get());
  }

  public static Factory<QiNiuDataSourceDb> create(Provider<DbHelper> dbHelperProvider) {
    return new QiNiuDataSourceDb_Factory(dbHelperProvider);
  }
}
