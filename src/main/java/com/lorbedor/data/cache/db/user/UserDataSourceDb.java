/*
 * Serves the signed-in user and their auth record from the local database, with the GlobalEntity
 * acting as an in-memory cache in front of it. Reads first find the AuthEntity row with id 1, then
 * the CurUser whose contactId equals that row's curUserId, and copy what they find into the
 * GlobalEntity. updateCache writes into the GlobalEntity only and never touches the database.
 * Every result is wrapped in an Observable, but the save and delete calls run as soon as the
 * method is called, before anyone subscribes.
 */
package com.lorbedor.data.cache.db.user;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.CurUser_Table;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.AuthEntity_Table;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserDataSourceDb implements IUserDataSource {
    DbHelper mDbHelper;
    GlobalEntity mGlobalEntity;

    public UserDataSourceDb(DbHelper dbHelper, GlobalEntity globalEntity) {
        mDbHelper = dbHelper;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<CurUser> getCurUser() {
        // A cached user is returned when getCurUser().isNull() is false; otherwise the database
        // chain runs. isNull is called on the result of getCurUser() directly, so that call must
        // return an object, even when no user is cached.
        return !mGlobalEntity.getCurUser().isNull() ? Observable.just(mGlobalEntity.getCurUser()) :
            mDbHelper.selectSingle(AuthEntity.class, AuthEntity_Table.id.is(1))
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity authEntity) {
                        // With no auth row this emits a single null rather than completing empty.
                        // The doOnNext step caches only a user that was actually found.
                        return authEntity != null ? mDbHelper.selectSingle(CurUser.class, CurUser_Table.contactId.is(authEntity.curUserId)).doOnNext(new Action1<CurUser>() {
                            @Override
                            public void call(CurUser curUser) {
                                if(curUser != null) mGlobalEntity.setUser(curUser);
                            }
                        }) : Observable.just(null);
                    }
                });
    }

    @Override
    public Observable<Boolean> isUserLogin() {
        // Emits true only when all three hold: auth row 1 exists, its curUserId is non-empty, and
        // a CurUser with that contactId exists. In that case both the user and the auth record are
        // cached as a side effect, so a true result also primes getCurUser.
        return mDbHelper.selectSingle(AuthEntity.class, AuthEntity_Table.id.is(1))
            .flatMap(new Func1<AuthEntity, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(final AuthEntity authEntity) {
                    return authEntity != null && !TextUtils.isEmpty(authEntity.curUserId)
                            ? mDbHelper.selectSingle(CurUser.class, CurUser_Table.contactId.is(authEntity.curUserId))
                            .flatMap(new Func1<CurUser, Observable<Boolean>>() {
                                @Override
                                public Observable<Boolean> call(CurUser curUser) {
                                    Observable<Boolean> result;
                                    if(curUser != null) {
                                        mGlobalEntity.setUser(curUser);
                                        mGlobalEntity.setAuthEntity(authEntity);
                                        result = Observable.just(true);
                                    } else {
                                        result = Observable.just(false);
                                    }
                                    return result;
                                }
                            }) : Observable.just(false);
                }
            });
    }

    @Override
    public Observable<Boolean> saveUser(CurUser user) {
        // The in-memory user is replaced only when one is already cached, so saving before login
        // leaves the cache empty. The database save happens on every call, immediately, and its
        // boolean is what gets emitted.
        if(!mGlobalEntity.getCurUser().isNull()) mGlobalEntity.setUser(user);
        return  Observable.just(mDbHelper.save(user));
    }

    @Override
    public Observable<Boolean> logout() {
        // Emits whatever boolean deleteUserStateless returns for AuthEntity. The deletion runs at
        // call time, not on subscription.
        return Observable.just(mDbHelper.deleteUserStateless(AuthEntity.class));
    }

    @Override
    public Observable<Boolean> saveAuthEntity(AuthEntity authEntity) {
        // Java evaluates both just(...) arguments while building the chain, so the delete and then
        // the save run immediately, in that order. takeLast(1) drops the delete result, so
        // subscribers see only the save result.
        return Observable.just(mDbHelper.deleteUserStateless(AuthEntity.class))
                .concatWith(Observable.just(mDbHelper.save(authEntity)))
                .takeLast(1);
    }

    @Override
    public Observable<Boolean> updateCache(AuthEntity authEntity, CurUser curUser) {
        // Only the in-memory copies change. Nothing is saved, so a later fallback to the database
        // will not see these values.
        mGlobalEntity.setUser(curUser);
        mGlobalEntity.setAuthEntity(authEntity);
        return Observable.just(true);
    }

}
