/*
 * Dagger factory for ContactDataSourceDb: create stores the DbHelper and GlobalEntity providers,
 * and each get builds a new instance from their current values. The asserts only run when Java
 * assertions are enabled.
 */
package com.lorbedor.data.cache.db.contact;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDataSourceDb_Factory implements Factory<ContactDataSourceDb> {
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<GlobalEntity> globalEntityProvider;

  public ContactDataSourceDb_Factory(Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ContactDataSourceDb get() {
    // Nothing is cached here; each call constructs a new data source.
    return new ContactDataSourceDb(dbHelperProvider.get(), globalEntityProvider.get());
  }

  public static Factory<ContactDataSourceDb> create(Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new ContactDataSourceDb_Factory(dbHelperProvider, globalEntityProvider);
  }
}
