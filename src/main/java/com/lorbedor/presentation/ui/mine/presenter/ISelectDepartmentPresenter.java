package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for picking a department of a company.
 */
public interface ISelectDepartmentPresenter extends IPresenter {

    void getDepartMentsByCompanyId(String companyId);
}
