/*
 * Contract for saving the account's app list locally and reading it back as an Observable.
 */
package com.lorbedor.data.cache.source.app;

import com.lorbedor.data.model.net.app.AccountApps;

import rx.Observable;

public interface IApplicationDataSource {
    boolean saveAccountApps(AccountApps accountApps);
    Observable<AccountApps> getAccountApps();
}
