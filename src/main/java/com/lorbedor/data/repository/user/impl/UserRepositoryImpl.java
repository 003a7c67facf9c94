/*
 * Carries out account actions against the login, passport and user services, all reached through
 * ApiServiceProxy. Results are kept in the shared GlobalEntity. Each login variant stores the
 * returned AuthEntity, and logout, getMyInfo and getOnBoardStatus later read the token back from
 * GlobalEntity, so a login must succeed before those reach the server. getMyInfo serves the cached
 * CurUser when present and otherwise defers to updateCurUserInfo, which fetches, saves and caches
 * the user.
 */
package com.lorbedor.data.repository.user.impl;

import android.text.TextUtils;

import com.lorbedor.data.exception.ParameterErrorException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.user.OnboardStatus;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.login.ILoginService;
import com.lorbedor.data.net.passport.IPassportService;
import com.lorbedor.data.net.user.IUserService;
import com.lorbedor.data.repository.user.IUserRepository;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserRepositoryImpl implements IUserRepository {

    ApiServiceProxy mApiServiceProxy;
    GlobalEntity mGlobalEntity;
    IAppParam mAppParam;

    @Inject
    public UserRepositoryImpl(ApiServiceProxy apiServiceProxy,
                              GlobalEntity globalEntity,
                              IAppParam appParam) {
        this.mApiServiceProxy = apiServiceProxy;
        this.mGlobalEntity = globalEntity;
        this.mAppParam = appParam;
    }

    @Override
    public Observable<AuthEntity> login(String name, String password) {
        // Sends the "password" grant type with the app key and secret. The resulting AuthEntity is
        // only set on GlobalEntity; no save() call is made here.
        return getService().login(mAppParam.getAppKey(), mAppParam.getAppSecret(), "password", name, password)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        mGlobalEntity.setAuthEntity(authEntity);
                    }
                });
    }

    @Override
    public Observable<AuthEntity> loginLdap(String name, String password) {
        // The LDAP request sends only the app key with the credentials, with no secret or grant
        // type. The result is stored the same way as in login.
        return getService().loginLdap(mAppParam.getAppKey(), name, password)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        mGlobalEntity.setAuthEntity(authEntity);
                    }
                });
    }

    @Override
    public Observable<AuthEntity> loginValidate(String username, String password, String ticket, String randstr, String captchatype) {
        // Works like login, with ticket, randstr and captchatype passed through untouched. If the
        // request fails, doOnNext never runs and the stored auth entity stays as it was.
        return getService().loginValidate(mAppParam.getAppKey(), mAppParam.getAppSecret(), "password", username, password, ticket, randstr, captchatype)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        mGlobalEntity.setAuthEntity(authEntity);
                    }
                });
    }

    @Override
    public Observable<AuthEntity> loginLdapValidate(String username, String password, String ticket, String randstr, String captchatype) {
        // LDAP counterpart of loginValidate: only the app key travels with the credentials and the
        // three extra values.
        return getService().loginLdapValidate(mAppParam.getAppKey(), username, password, ticket, randstr, captchatype)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        mGlobalEntity.setAuthEntity(authEntity);
                    }
                });
    }

    private ILoginService getService() {
        return mApiServiceProxy.getProxy(ILoginService.class);
    }

    @Override
    public Observable<Boolean> logout() {
        // With a null or empty token the method emits true at once without contacting the server.
        // Otherwise the token goes through getNoProxy rather than getProxy, and each reply item is
        // mapped to true.
        if (!TextUtils.isEmpty(mGlobalEntity.getToken())){
            return mApiServiceProxy.getNoProxy(ILoginService.class).logout(mGlobalEntity.getToken())
                    .map(new Func1<Void, Boolean>() {
                        @Override
                        public Boolean call(Void aVoid) {
                            return true;
                        }
                    });
        }
        return Observable.just(true);
    }

    @Override
    public Observable<CurUser> getMyInfo() {
        // Three cases, checked in order. A cached user not marked null is emitted directly.
        // Otherwise a stored auth entity plus a non-empty token triggers a fetch. Otherwise the
        // Observable fails with ParameterErrorException. getCurUser is dereferenced without a null
        // check, so GlobalEntity must return an object here.
        if (!mGlobalEntity.getCurUser().isNull()) {
            return Observable.just(mGlobalEntity.getCurUser());
        }
        if (mGlobalEntity.getAuthEntity() != null && !TextUtils.isEmpty(mGlobalEntity.getToken())) {
            return updateCurUserInfo();
        }
        return Observable.error(new ParameterErrorException());
    }

    @Override
    public Observable<CurUser> updateCurUserInfo() {
        // Each emitted user is saved before it is set on GlobalEntity, so the cached value is the
        // one just stored. A request error skips both steps.
        return mApiServiceProxy.getProxy(IPassportService.class)
                .getPassportDetail(mGlobalEntity.getToken())
                .doOnNext(new Action1<CurUser>() {
                    @Override
                    public void call(CurUser user) {
                        user.save();
                        mGlobalEntity.setUser(user);
                    }
                });
    }

    @Override
    public Observable<OnboardStatus> getOnBoardStatus() {
        // No token check is made here, unlike getMyInfo; the current token, even if empty, goes
        // straight to IUserService.
        return mApiServiceProxy.getProxy(IUserService.class)
                .getOnboardingStatus(mGlobalEntity.getToken());
    }

    @Override
    public Observable<ResponseBody> getPrivateInfo(String url) {
        // The URL fetch goes through the login service proxy, not the passport or user service.
        return getService().getPrivateInfo(url);
    }
}
