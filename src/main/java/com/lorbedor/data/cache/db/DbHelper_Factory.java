/*
 * Dagger factory for DbHelper: the static create method wraps a GlobalEntity provider, and each
 * get call builds a helper from it.
 */
package com.lorbedor.data.cache.db;

import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbHelper_Factory implements Factory<DbHelper> {
  private final Provider<GlobalEntity> globalEntityProvider;

  public DbHelper_Factory(Provider<GlobalEntity> globalEntityProvider) {
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public DbHelper get() {
    // Nothing is cached here, so every call constructs a fresh DbHelper with the GlobalEntity the
    // provider returns at that moment.
    return new DbHelper(globalEntityProvider.get());
  }

  public static Factory<DbHelper> create(Provider<GlobalEntity> globalEntityProvider) {
    return new DbHelper_Factory(globalEntityProvider);
  }
}
