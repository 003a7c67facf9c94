/*
 * Renews stored credentials. refreshToken reads the refresh token held in GlobalEntity and posts
 * it, with the app key and secret, to ILoginService built directly from Retrofit. On success it
 * replaces and saves the auth entity; missing state fails at once without any request.
 */
package com.lorbedor.data.repository.token.impl;

import android.text.TextUtils;

import com.lorbedor.data.exception.ParameterErrorException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.login.ILoginService;
import com.lorbedor.data.repository.token.ITokenRepository;

import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Action1;

public class TokenRepositoryImpl implements ITokenRepository {
    Retrofit mRetrofit;
    IAppParam mAppParam;
    public GlobalEntity mGlobalEntity;

    public TokenRepositoryImpl(GlobalEntity globalEntity, Retrofit proxy, IAppParam appParam) {
        mGlobalEntity = globalEntity;
        this.mRetrofit = proxy;
        mAppParam = appParam;
    }

    @Override
    public Observable<AuthEntity> refreshToken() {
        // A null GlobalEntity, a missing auth entity or an empty refresh token each yields an
        // error Observable with ParameterErrorException, and no service is created.
        if (mGlobalEntity == null || mGlobalEntity.getAuthEntity() == null || TextUtils.isEmpty(mGlobalEntity.getAuthEntity().refresh_token)) {
            return Observable.error(new ParameterErrorException());
        }
        // The literal "refresh_token" is the grant type field. The token value is read once, when
        // refreshToken is called, not when the Observable is subscribed.
        return mRetrofit.create(ILoginService.class)
                .refreshToken(mAppParam.getAppKey(), mAppParam.getAppSecret(),
                        "refresh_token",
                        mGlobalEntity.getAuthEntity().refresh_token)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        // The new entity is stored first, so save() is then called on the value
                        // just received; an error from the request skips both steps.
                        mGlobalEntity.setAuthEntity(authEntity);
                        mGlobalEntity.getAuthEntity().save();
                    }
                });
    }
}
