package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the project of company screen.
 */
public interface IProjectOfCompanyPresenter extends IPresenter {

    void getProjectOfCompany(String companyId);

    void refreshPage(String companyId);
}
