package com.lorbedor.presentation.ui.login.event;

import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;

/**
 * Posted when a country is picked in the country list.
 */
public class SelectCountryEvent {
    private CountryCodeVM mCountryCodeVM;

    public CountryCodeVM getCountryCodeVM() {
        return mCountryCodeVM;
    }

    public void setCountryCodeVM(CountryCodeVM countryCodeVM) {
        mCountryCodeVM = countryCodeVM;
    }
}
