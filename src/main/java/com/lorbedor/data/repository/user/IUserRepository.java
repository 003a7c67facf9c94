/*
 * Contract for account actions. It covers four login variants that emit an AuthEntity, logout
 * reporting a Boolean, reading or refreshing the current CurUser, onboarding status, and a raw
 * body fetch by URL. All results arrive asynchronously as Observables.
 */
package com.lorbedor.data.repository.user;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.user.OnboardStatus;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IUserRepository {

    Observable<AuthEntity> login(String name, String password);

    Observable<AuthEntity> loginLdap(String name, String password);

    Observable<AuthEntity> loginValidate(String username, String password, String ticket, String randstr, String captchatype);

    Observable<AuthEntity> loginLdapValidate(String username, String password, String ticket, String randstr, String captchatype);

    Observable<Boolean> logout();

    Observable<CurUser> getMyInfo();

    Observable<OnboardStatus> getOnBoardStatus();

    Observable<CurUser> updateCurUserInfo();

    Observable<ResponseBody> getPrivateInfo(String url);
}
