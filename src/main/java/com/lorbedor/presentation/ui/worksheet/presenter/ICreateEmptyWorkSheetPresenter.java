package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for creating an empty worksheet in a chosen company.
 */
public interface ICreateEmptyWorkSheetPresenter extends IPresenter {
    void initCompanyData();

    String getLastCompanyId();

    void saveCompanyId(String companyId);

    void createWorkSheet(String name, String currentCompanyId, String sourceId);
}
