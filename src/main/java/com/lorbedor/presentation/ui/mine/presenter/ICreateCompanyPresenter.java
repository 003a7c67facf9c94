package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for creating a company.
 */
public interface ICreateCompanyPresenter extends IPresenter {

    void createCompany(String companyName, String job, String email);
}
