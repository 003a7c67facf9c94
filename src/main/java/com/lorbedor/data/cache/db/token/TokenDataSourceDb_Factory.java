/*
 * Dagger factory for TokenDataSourceDb. Each call to get asks the provider for a DbHelper and
 * constructs a new data source around it. The assert only takes effect when JVM assertions are
 * enabled.
 */
package com.lorbedor.data.cache.db.token;

import com.lorbedor.data.cache.db.DbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenDataSourceDb_Factory implements Factory<TokenDataSourceDb> {
  private final Provider<DbHelper> dbHelperProvider;

  public TokenDataSourceDb_Factory(Provider<DbHelper> dbHelperProvider) {
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public TokenDataSourceDb get() {
    // Nothing is cached, so repeated calls return distinct instances.
    return new TokenDataSourceDb(dbHelperProvider.get());
  }

  public static Factory<TokenDataSourceDb> create(Provider<DbHelper> dbHelperProvider) {
    return new TokenDataSourceDb_Factory(dbHelperProvider);
  }
}
