/*
 * Declares the Retrofit GET calls for account apps. Each method returns an RxJava Observable that
 * performs its request when subscribed and emits the body converted to the named model type. Every
 * call passes the access token as a query parameter, and the two per-app calls also send the app
 * key and company id.
 */
package com.lorbedor.data.net.app;

import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.RecentInstalledApps;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Apps of the account and its companies.
 */
public interface IApplicationService {

    @GET("v1/application/get_account_apps")
    Observable<AccountApps> getAccountApps(@Query("access_token") String accessToken);

    @GET("v1/application/get_app_callback_url")
    Observable<AppCallbackUrl> getAppCallbackUrl(@Query("access_token") String accessToken,
                                                 @Query("app_key") String appKey,
                                                 @Query("company_id") String companyId);

    @GET("v1/application/get_app_token")
    Observable<AppAuthEntity> getAppToken(@Query("access_token") String accessToken,
                                          @Query("app_key") String appKey,
                                          @Query("company_id") String companyId);

    @GET("v1/application/get_recent_installed_apps")
    Observable<RecentInstalledApps> getRecentInstalledApps(@Query("access_token") String accessToken);
}
