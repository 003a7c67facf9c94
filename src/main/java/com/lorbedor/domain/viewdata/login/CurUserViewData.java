/*
 * Runs the current user's session: login, cached user lookup and logout. The four login methods
 * share one chain. An authentication call yields an AuthEntity, and its access token, wrapped in a
 * fixed prefix and suffix, is stored under "token" in the preference manager. The user's own info
 * is then fetched, and as a side effect the entity is saved and the user cache updated on a
 * separate subscription that the returned Observable does not wait on. getCurUser reads the local
 * source before falling back to the network, and logout clears local state before starting a
 * network logout on its own.
 */
package com.lorbedor.domain.viewdata.login;

import android.support.annotation.NonNull;

import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.dalteza.assist.L;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CurUserViewData extends BaseViewData<CurUser> {

    /**
     * Repository for authentication, profile and network logout calls.
     */
    private IUserRepository mUserRepository;

    /**
     * Local store for the auth entity, cached user and login state.
     */
    private IUserDataSource mUserDataSource;

    public CurUserViewData(IUserRepository userRepository, IUserDataSource dataSource) {
        mUserRepository = userRepository;
        mUserDataSource = dataSource;
    }


    /**
     * The caller receives the CurUser from getMyInfo. Saving the auth entity and updating the
     * cache run in an inner subscription whose errors go to newErrorLoggingSubscriber, not to the
     * caller.
     */
    public Observable<CurUser> login(String account, String pwd, @NonNull final IPreferenceManager preferenceManager) {
        return mUserRepository.login(account, pwd)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {

                        // The token is written before getMyInfo is requested, so it stays stored
                        // even if that fetch later fails.
                        String token = "skdf" + entity.access_token + "mdana";
                        preferenceManager.put("token", token);
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser user) {
                                        // With a null user nothing is persisted, but the null is
                                        // still passed downstream to the caller.
                                        if (user != null) {
                                            // The contact id is copied onto the entity before
                                            // saving, and updateCache runs only after
                                            // saveAuthEntity emits, so the cache is updated with
                                            // the entity that already carries it.
                                            entity.curUserId = user.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, user);
                                                        }
                                                    })
                                                    .subscribe(newErrorLoggingSubscriber());
                                        }
                                    }
                                });

                    }
                });
    }

    /**
     * Identical chain to login, started from the LDAP authentication call.
     */
    public Observable<CurUser> loginLdap(String account, String pwd, @NonNull final IPreferenceManager preferenceManager) {
        return mUserRepository.loginLdap(account, pwd)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {

                        String token = "skdf" + entity.access_token + "mdana";
                        preferenceManager.put("token", token);
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser user) {
                                        if (user != null) {
                                            entity.curUserId = user.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, user);
                                                        }
                                                    })
                                                    .subscribe(newErrorLoggingSubscriber());
                                        }
                                    }
                                });

                    }
                });
    }

    /**
     * Identical chain to login; the captcha ticket, randstr and type are forwarded to the
     * repository's validating login.
     */
    public Observable<CurUser> loginValidate(String account, String pwd,String ticket,String randstr,String captchaType,@NonNull final IPreferenceManager preferenceManager) {
        return mUserRepository.loginValidate(account, pwd,ticket,randstr,captchaType)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {

                        String token = "skdf" + entity.access_token + "mdana";
                        preferenceManager.put("token", token);
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser user) {
                                        if (user != null) {
                                            entity.curUserId = user.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, user);
                                                        }
                                                    })
                                                    .subscribe(newErrorLoggingSubscriber());
                                        }
                                    }
                                });

                    }
                });
    }

    /**
     * Identical chain to loginValidate, using the LDAP variant of the repository call.
     */
    public Observable<CurUser> loginLdapValidate(String account, String pwd, String ticket, String randstr, String captchaType, @NonNull final IPreferenceManager preferenceManager) {
        return mUserRepository.loginLdapValidate(account, pwd,ticket,randstr,captchaType)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {

                        String token = "skdf" + entity.access_token + "mdana";
                        preferenceManager.put("token", token);
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser user) {
                                        if (user != null) {
                                            entity.curUserId = user.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, user);
                                                        }
                                                    })
                                                    .subscribe(newErrorLoggingSubscriber());
                                        }
                                    }
                                });

                    }
                });
    }

    /**
     * Builds the subscriber for background save chains: onNext discards the result, and completion
     * and error handling are whatever SimpleSubscriber provides.
     */
    private Subscriber<Boolean> newErrorLoggingSubscriber() {
        return new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {

            }
        };
    }

    public Observable<CurUser> updateCurUserInfo() {
        return mUserRepository.updateCurUserInfo();
    }

    public Observable<CurUser> getCurUser() {
        // Cache first: a non-null cached user is emitted directly, while a null one triggers
        // getMyInfo. The fetched user is not saved here.
        return mUserDataSource.getCurUser()
                .flatMap(new Func1<CurUser, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(CurUser user) {
                        return user != null ? Observable.just(user) : mUserRepository.getMyInfo();
                    }
                });
    }

    public Observable<Boolean> logout() {
        // Local logout runs first. Every value it emits starts a network logout on a new thread,
        // even false, and the value is passed through unchanged without waiting for the network
        // result.
        return mUserDataSource.logout()
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mUserRepository.logout()
                                .subscribeOn(Schedulers.newThread())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Network logout failures are only logged; they never
                                        // reach the subscriber of logout.
                                        L.e(e);
                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        L.d("执行网络退出成功");
                                    }
                                });
                    }
                });
    }

    public Observable<Boolean> isCurUserLogin() {
        return mUserDataSource.isUserLogin();
    }

    public Observable<Boolean> updateLocalUser(CurUser data) {
        // Writes the given user to the local source only; nothing is sent to the repository.
        return mUserDataSource.saveUser(data);
    }

    public Observable<ResponseBody> getPrivateInfo(String url) {
        return mUserRepository.getPrivateInfo(url);
    }
}
