/*
 * Callbacks for the worksheet list: worksheets grouped by company, the pinned worksheets, search
 * results in the same grouped form, an empty state, and the result of pinning one worksheet.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Shows the worksheet list grouped by company, the pinned worksheets and the search results.
 */
public interface IWorksheetListView extends IBaseView {
    /**
     * The worksheet and its new isTop state come back together.
     */
    void renderWorkSheetTopResult(WorkSheet workSheetData, boolean isTop);

    void showEmpty();

    void loadCompanyWorkSheetData(ArrayList<WorkSheetsOfCompanyData> workSheetsOfCompanyDatas);

    /**
     * Takes a single company group, so one group can be redrawn without reloading the rest.
     */
    void refreshAdapter(WorkSheetsOfCompanyData companyData);

    void loadTopWorkSheets(ArrayList<WorkSheet> workSheets);

    void loadSearchDataList(ArrayList<WorkSheetsOfCompanyData> workSheetsOfCompanyDatas);
}
