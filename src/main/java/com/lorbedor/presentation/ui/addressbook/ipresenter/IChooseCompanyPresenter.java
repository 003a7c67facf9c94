package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the companies the user can choose from.
 */
public interface IChooseCompanyPresenter extends IPresenter {

    void getCompanyListFormDB();

    void refreshCompanyList();
}
