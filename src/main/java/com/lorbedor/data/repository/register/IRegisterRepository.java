/*
 * Declares the registration steps: listing country codes, sending a registration code by either of
 * two calls, and creating the account. Each result comes back as an RxJava 1 Observable.
 */
package com.lorbedor.data.repository.register;

import com.lorbedor.data.model.local.register.CountryCode;

import java.util.List;

import rx.Observable;

public interface IRegisterRepository {
    Observable<List<CountryCode>> getCountryCode();

    Observable<Boolean> sendRegisterCode(String account, Boolean isFirst, int type);

    Observable<Boolean> newSendRegisterCode(String account, Boolean isFirst, int type, String ticket, String randstr);

    Observable<Boolean> registerAccount(String accountId, String code, String fullName, String password);
}
