package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the contacts of one department for the picker.
 */
public interface IDepartmentContactPresenter extends IPresenter {

    void getDepartmentContact(String companyId, String departmentName, String departmentId);
}
