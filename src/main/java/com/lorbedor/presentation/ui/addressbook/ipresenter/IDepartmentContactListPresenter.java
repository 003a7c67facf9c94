package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the contacts of one department of a company.
 */
public interface IDepartmentContactListPresenter extends IPresenter {

    void getDepartContacts(String companyId, String departmentName, String departmentId);
}
