package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the list of the user's companies.
 */
public interface ICompanyNetworkPresenter extends IPresenter {

    void loadCompanyList();
}
