/*
 * Persists the account's app list and reads it back, converting between the AccountApps model and
 * its AccountAppsEntity database form.
 */
package com.lorbedor.data.cache.db.app;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.model.local.app.AccountAppsEntity;
import com.lorbedor.data.model.net.app.AccountApps;

import rx.Observable;
import rx.functions.Func1;

public class ApplicationDataSourceDb implements IApplicationDataSource {

    private DbHelper mDbHelper;

    public ApplicationDataSourceDb(DbHelper helper) {
        mDbHelper = helper;
    }

    @Override
    public boolean saveAccountApps(AccountApps accountApps) {
        // Wraps the model in its entity form before saving.
        return mDbHelper.save(new AccountAppsEntity(accountApps));
    }

    @Override
    public Observable<AccountApps> getAccountApps() {
        // A null emission from the single-row query is dropped by the filter, so the caller never
        // receives null; any other entity is turned back into AccountApps via toObj.
        return mDbHelper.selectSingle(AccountAppsEntity.class)
                .filter(new Func1<AccountAppsEntity, Boolean>() {
            @Override
            public Boolean call(AccountAppsEntity accountAppsEntity) {
                return accountAppsEntity != null;
            }
        }).map(new Func1<AccountAppsEntity, AccountApps>() {
            @Override
            public AccountApps call(AccountAppsEntity accountAppsEntity) {
                return accountAppsEntity.toObj();
            }
        });
    }

}
