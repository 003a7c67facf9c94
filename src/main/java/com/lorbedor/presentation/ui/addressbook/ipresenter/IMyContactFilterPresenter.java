package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the companies offered by the contact filter.
 */
public interface IMyContactFilterPresenter extends IPresenter {

    void initCompanyList();
}
