/*
 * Contract for the locally cached current user and login state: reading the user, checking login,
 * saving the user or its auth entity, updating both together and logging out, each as an
 * Observable.
 */
package com.lorbedor.data.cache.source.user;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;

import rx.Observable;

public interface IUserDataSource {
    Observable<CurUser> getCurUser();
    Observable<Boolean> isUserLogin();
    Observable<Boolean> saveUser(CurUser user);
    Observable<Boolean> logout();
    Observable<Boolean> saveAuthEntity(AuthEntity authEntity);
    Observable<Boolean> updateCache(AuthEntity authEntity, CurUser curUser);
}
