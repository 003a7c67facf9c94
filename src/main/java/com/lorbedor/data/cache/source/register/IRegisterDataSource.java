package com.lorbedor.data.cache.source.register;

import com.lorbedor.data.model.local.register.CountryCode;

import java.util.List;

import rx.Observable;

/**
 * Locally kept list of the country calling codes offered at registration.
 */
public interface IRegisterDataSource {
    Observable<List<CountryCode>> getCountryCode();

    boolean saveCountryCode(List<CountryCode> countryCodes);
}
