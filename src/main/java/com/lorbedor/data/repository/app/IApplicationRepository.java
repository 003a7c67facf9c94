/*
 * Declares the app operations callers use without handling a token: the account's apps, recently
 * installed apps, and an app's callback URL or token for an app key and company.
 */
package com.lorbedor.data.repository.app;

import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.RecentInstalledApps;

import rx.Observable;

public interface IApplicationRepository {
    Observable<AccountApps> getAccountApps();

    Observable<AppCallbackUrl> getAppCallbackUrl(String appKey, String companyId);

    Observable<AppAuthEntity> getAppToken(String appKey, String companyId);

    Observable<RecentInstalledApps> getRecentInstalledApps();
}
