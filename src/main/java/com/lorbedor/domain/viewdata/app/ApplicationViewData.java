/*
 * Combines a local application cache with a repository to supply account apps, app callback URLs,
 * app tokens and recently installed apps as RxJava observables. Account apps are read cache first:
 * the stored value is emitted, then a refresh from the repository follows, which writes each
 * fetched value back into the cache. The callback, token and recent-app calls go straight to the
 * repository with no caching. The class extends the raw BaseViewData but does not use its stored
 * fields.
 */
package com.lorbedor.domain.viewdata.app;

import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.RecentInstalledApps;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import rx.Observable;
import rx.functions.Func1;

public class ApplicationViewData extends BaseViewData {
    IApplicationDataSource mApplicationDataSource;
    IApplicationRepository mApplicationRepository;

    public ApplicationViewData(IApplicationDataSource applicationDataSource,
                               IApplicationRepository applicationRepository) {
        mApplicationDataSource = applicationDataSource;
        mApplicationRepository = applicationRepository;
    }

    /**
     * Observable.concat subscribes to the remote observable only after the local one completes, so
     * a subscriber first sees the cached apps and then the refreshed ones; if the local source
     * never completes, the refresh never starts.
     */
    public Observable<AccountApps> getAccountApps() {
        Observable<AccountApps> local = mApplicationDataSource.getAccountApps();
        Observable<AccountApps> remote = refreshAccountApps();
        return Observable.concat(local, remote);
    }

    public Observable<AccountApps> refreshAccountApps() {
        // The save runs inside map, so the cache is updated before the subscriber receives each
        // value. If the repository call fails, onErrorResumeNext switches to the cached apps and
        // subscribers get the stored value instead of an error; through getAccountApps this means
        // the cached apps arrive twice.
        return mApplicationRepository.getAccountApps().map(
                new Func1<AccountApps, AccountApps>() {
                    @Override
                    public AccountApps call(AccountApps accountApps) {
                        mApplicationDataSource.saveAccountApps(accountApps);
                        return accountApps;
                    }
                }).onErrorResumeNext(mApplicationDataSource.getAccountApps());
    }

    public Observable<AppCallbackUrl> getAppCallback(String appKey, String companyId) {
        return mApplicationRepository.getAppCallbackUrl(appKey, companyId);
    }

    public Observable<AppAuthEntity> getAppToken(String appKey, String companyId) {
        return mApplicationRepository.getAppToken(appKey, companyId);
    }

    public Observable<RecentInstalledApps> getRecentInstalledApps() {
        return mApplicationRepository.getRecentInstalledApps();
    }

}
