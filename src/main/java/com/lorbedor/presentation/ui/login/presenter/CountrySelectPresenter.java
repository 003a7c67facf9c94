/*
 * Presenter that supplies country code lists to the country picker. loadCountries and
 * refreshCountries differ only in which RegisterViewData call builds the Observable. Both pass it
 * to one shared method that subscribes and hands each list to the view.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.ICountrySelectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

/**
 * Loads the country codes (cached first, or fresh from the server) for the country list.
 */
public class CountrySelectPresenter<T extends ICountrySelectView> extends BasePresenter<T> implements ICountrySelectPresenter {

    private final RegisterViewData mRegisterViewData;

    public CountrySelectPresenter(RegisterViewData registerViewData) {
        mRegisterViewData = registerViewData;
    }

    @Override
    public void loadCountries(boolean isEnglish) {
        // isEnglish selects the language of the names and is passed on unchanged.
        showCountries(mRegisterViewData.getCountryCode(isEnglish));
    }

    @Override
    public void refreshCountries(boolean isEnglish) {
        showCountries(mRegisterViewData.refreshCountryCode(isEnglish));
    }

    private void showCountries(Observable<List<CountryCodeVM>> countries) {
        // The stream is bound to the presenter's destroy event first, then RxUtil.common is
        // applied with the view.
        countries.compose(this.<List<CountryCodeVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<CountryCodeVM>>common(mView))
                .subscribe(new SimpleSubscriber<List<CountryCodeVM>>() {
                    @Override
                    public void onNext(List<CountryCodeVM> countryCodeVMs) {
                        // Every emitted list goes to showData, and errors are left to
                        // SimpleSubscriber.
                        mView.showData(countryCodeVMs);
                    }
                });
    }
}
