package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Pages through the people a company invited.
 */
public interface IInviteRecordsPresenter extends IPresenter {

    void setCompanyId(String companyId);
}
