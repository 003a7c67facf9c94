/*
 * Forwards each app request to the IApplicationService from the shared ApiServiceProxy, putting
 * the current session token from GlobalEntity first. No method transforms, caches or observes the
 * reply. Each returns the service's Observable unchanged, so errors, threading and subscription
 * are left to the caller.
 */
package com.lorbedor.data.repository.app.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.RecentInstalledApps;
import com.lorbedor.data.net.app.IApplicationService;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.app.IApplicationRepository;

import rx.Observable;

/**
 * The apps installed for the account and its companies, and the tokens that open them.
 */
public class ApplicationRepositoryImpl implements IApplicationRepository {
    private final ApiServiceProxy mApiServiceProxy;
    /**
     * Source of the session token, read only through getToken.
     */
    private final GlobalEntity mGlobalEntity;

    public ApplicationRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = serviceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Read on every call, so a refreshed token is used by the next request.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    /**
     * Fetched from the proxy on every request rather than kept in a field.
     */
    private IApplicationService getApplicationService() {
        return mApiServiceProxy.getProxy(IApplicationService.class);
    }

    @Override
    public Observable<AccountApps> getAccountApps() {
        return getApplicationService().getAccountApps(getToken());
    }

    @Override
    public Observable<AppCallbackUrl> getAppCallbackUrl(String appKey, String companyId) {
        return getApplicationService().getAppCallbackUrl(getToken(), appKey, companyId);
    }

    @Override
    public Observable<AppAuthEntity> getAppToken(String appKey, String companyId) {
        // appKey and companyId go through in the same order as getAppCallbackUrl, after the token.
        return getApplicationService().getAppToken(getToken(), appKey, companyId);
    }

    @Override
    public Observable<RecentInstalledApps> getRecentInstalledApps() {
        return getApplicationService().getRecentInstalledApps(getToken());
    }
}
