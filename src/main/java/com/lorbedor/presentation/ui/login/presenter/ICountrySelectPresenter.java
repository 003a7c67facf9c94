package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the country code list.
 */
public interface ICountrySelectPresenter extends IPresenter {

    /**
     * Loads the countries, named in English when isEnglish is set, otherwise in Chinese.
     */
    void loadCountries(boolean isEnglish);

    /**
     * Fetches the countries again from the server.
     */
    void refreshCountries(boolean isEnglish);
}
