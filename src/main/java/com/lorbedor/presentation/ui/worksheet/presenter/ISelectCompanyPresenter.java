package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the list of companies a worksheet can belong to.
 */
public interface ISelectCompanyPresenter extends IPresenter {
    void getCompanies(String projectId);
}
