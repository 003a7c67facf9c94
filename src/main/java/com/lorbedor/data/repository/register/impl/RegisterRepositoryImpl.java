/*
 * Implements registration by forwarding each call to the IRegisterService taken from
 * ApiServiceProxy, always with the token from GlobalEntity first. Service and token are looked up
 * per call, so even these calls, made before an account exists, send whatever token GlobalEntity
 * holds at that moment. Results are returned as the service's Observables, unchanged.
 */
package com.lorbedor.data.repository.register.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.register.IRegisterService;
import com.lorbedor.data.repository.register.IRegisterRepository;

import java.util.List;

import rx.Observable;

/**
 * Registration of new accounts.
 */
public class RegisterRepositoryImpl implements IRegisterRepository {
    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    public RegisterRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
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
     * Fetched anew on each call, like the other repositories' service getters.
     */
    private IRegisterService getRegisterService() {
        return mApiServiceProxy.getProxy(IRegisterService.class);
    }

    @Override
    public Observable<List<CountryCode>> getCountryCode() {
        // Even this lookup, which takes no caller input, sends the current token.
        return getRegisterService().getCountryCode(getToken());
    }

    @Override
    public Observable<Boolean> sendRegisterCode(String account, Boolean isFirst, int type) {
        return getRegisterService().sendRegisterCode(getToken(), account, isFirst, type);
    }

    @Override
    public Observable<Boolean> newSendRegisterCode(String account, Boolean isFirst, int type, String ticket, String randstr) {
        // Differs from sendRegisterCode only by the ticket and randstr values it forwards.
        return getRegisterService().newSendRegisterCode(getToken(), account, isFirst, type, ticket, randstr);
    }

    @Override
    public Observable<Boolean> registerAccount(String accountId, String code, String fullName, String password) {
        // The password is passed straight to the service; nothing is done to it in this class.
        return getRegisterService().registerAccount(getToken(), accountId, code, fullName, password);
    }
}
