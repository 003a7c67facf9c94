package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the country code list.
 */
public interface ICountrySelectView extends IBaseView {

    /**
     * Shows the countries, already sorted and grouped by first letter.
     */
    void showData(List<CountryCodeVM> items);

    void refreshView();
}
