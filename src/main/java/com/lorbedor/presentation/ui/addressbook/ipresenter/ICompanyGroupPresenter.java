package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the joined groups and all groups of one company.
 */
public interface ICompanyGroupPresenter extends IPresenter {

    void refreshJoinedGroup(String companyId);

    void refreshAllGroup(String companyId);
}
