package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the worksheet list, grouped by company, with pinned worksheets and search.
 */
public interface IWorksheetListPresenter extends IPresenter {
    void getCompanys();

    void getWorksheetByCompanyId(WorkSheetsOfCompanyData companyData);

    void getTopWorksheets();

    void searchWorksheets(String keyWord);

    void editWorksheetTop(WorkSheet workSheet, boolean isTop);
}
