/*
 * Dagger factory for RoleDataSourceDb. Each call to get asks the provider for a DbHelper and
 * constructs a new data source around it. The assert only takes effect when JVM assertions are
 * enabled.
 */
package com.lorbedor.data.cache.db.role;

import com.lorbedor.data.cache.db.DbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleDataSourceDb_Factory implements Factory<RoleDataSourceDb> {
  private final Provider<DbHelper> dbHelperProvider;

  public RoleDataSourceDb_Factory(Provider<DbHelper> dbHelperProvider) {
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public RoleDataSourceDb get() {
    // Nothing is cached, so repeated calls return distinct instances.
    return new RoleDataSourceDb(dbHelperProvider.get());
  }

  public static Factory<RoleDataSourceDb> create(Provider<DbHelper> dbHelperProvider) {
    return new RoleDataSourceDb_Factory(dbHelperProvider);
  }
}
