/*
 * Service calls made through the proxy are run here by reflection, and each one that returns an
 * Observable is wrapped in a network check and a token-error handler. On BaseBadToken or
 * BaseDisabledToken, refreshAndRetry subscribes to the token refresh, then calls the same method
 * once more with the old token swapped for the current one in the argument array. The token is
 * read from GlobalEntity before the first call, because the retry finds the old value in the
 * arguments by equality. The only state shared between calls is the four collaborators passed to
 * the constructor.
 */
package com.lorbedor.data.net.common.proxy;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.util.ErrorCode;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import rx.Observable;
import rx.functions.Func1;

/**
 * Runs every service call made through ApiServiceProxy. A call made without network fails with
 * the network manager's exception. A call the server refuses for its token (BaseBadToken,
 * BaseDisabledToken) refreshes the token once and is made again with the new one; when the
 * refresh fails too, the session ends.
 */
public class ProxyHandler {
    private final ITokenRepository mTokenRepository;
    private final GlobalEntity mGlobalEntity;
    private final INetworkManager mNetworkManager;
    private final IMDGlobalManager mMDGlobalManager;

    public ProxyHandler(ITokenRepository tokenRepository, GlobalEntity globalEntity,
                        INetworkManager networkManager, IMDGlobalManager mdGlobalManager) {
        mTokenRepository = tokenRepository;
        mGlobalEntity = globalEntity;
        mNetworkManager = networkManager;
        mMDGlobalManager = mdGlobalManager;
    }

    /**
     * Calls method on the Retrofit service. Methods that return no Observable are called as they
     * are.
     */
    public Object invoke(final Object service, final Method method, final Object[] args) throws Throwable {
        // Methods declared on Object, and methods that return no Observable, skip the network
        // check and the retry, so equals or toString on a proxy never fails offline.
        if (method.getDeclaringClass() == Object.class || !Observable.class.isAssignableFrom(method.getReturnType())) {
            return callService(service, method, args);
        }
        // The check runs when the service method is called, not when the Observable is subscribed,
        // so an Observable built while online but subscribed later skips it.
        if (!mNetworkManager.isAvailable()) {
            return Observable.error(mNetworkManager.exception());
        }
        // Captured before the call so withToken can find this exact string among the arguments;
        // read after a refresh, it would already be the new token and nothing would be replaced.
        final String token = mGlobalEntity.getToken();
        return ((Observable) callService(service, method, args))
                .onErrorResumeNext(new Func1<Throwable, Observable>() {
                    @Override
                    public Observable call(Throwable throwable) {
                        // Any other failure, such as an IOException or an APIException with
                        // another code, reaches the subscriber unchanged.
                        if (!isTokenError(throwable)) {
                            return Observable.error(throwable);
                        }
                        return refreshAndRetry(service, method, args, token, throwable);
                    }
                });
    }

    private Observable refreshAndRetry(final Object service, final Method method, final Object[] args,
                                       final String oldToken, final Throwable tokenError) {
        Observable<AuthEntity> refresh = mTokenRepository.refreshToken()
                .onErrorResumeNext(new Func1<Throwable, Observable<AuthEntity>>() {
                    @Override
                    public Observable<AuthEntity> call(Throwable throwable) {
                        // the token can't be renewed: the session is over
                        mMDGlobalManager.logout(tokenError instanceof APIException ? ((APIException) tokenError).errorMsg : null);
                        // The subscriber gets the original token error, not the refresh failure,
                        // after the logout has run.
                        return Observable.error(tokenError);
                    }
                });
        // The AuthEntity the refresh emits is ignored; the new token is read from mGlobalEntity,
        // so the retry only carries a new token if refreshToken has updated it by the time it
        // emits.
        return ((Observable) refresh).flatMap(new Func1<Object, Observable>() {
            @Override
            public Observable call(Object authEntity) {
                try {
                    // The retry calls callService directly, not invoke, so a second token error is
                    // passed on instead of causing another refresh.
                    return (Observable) callService(service, method, withToken(args, oldToken, mGlobalEntity.getToken()));
                } catch (Throwable throwable) {
                    // Reflection failures while building the retry are delivered as an Observable
                    // error rather than thrown inside flatMap.
                    return Observable.error(throwable);
                }
            }
        });
    }

    private static boolean isTokenError(Throwable throwable) {
        if (!(throwable instanceof APIException)) {
            return false;
        }
        int code = ((APIException) throwable).errorCode;
        // Only these two codes count; for example an APIException with BaseBadToken triggers a
        // refresh, and any other code returns the error as it is.
        return code == ErrorCode.BaseBadToken || code == ErrorCode.BaseDisabledToken;
    }

    /**
     * The arguments with the old access token replaced by the new one.
     */
    private static Object[] withToken(Object[] args, String oldToken, String newToken) {
        // With no arguments or no old token, the retry sends the first call's arguments unchanged.
        if (args == null || TextUtils.isEmpty(oldToken)) {
            return args;
        }
        // Cloned so the first call's array is left as it was; every argument equal to the old
        // token is replaced, e.g. {"t1", "c9"} with old "t1" and new "t2" becomes {"t2", "c9"}.
        Object[] result = args.clone();
        for (int i = 0; i < result.length; i++) {
            if (oldToken.equals(result[i])) {
                result[i] = newToken;
            }
        }
        return result;
    }

    private static Object callService(Object service, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers and isTokenError see the service's own
            // exception, such as an APIException.
            throw e.getCause();
        }
    }
}
