package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Callbacks for creating an empty worksheet: the suggested company and the created worksheet.
 */
public interface ICreateEmptyWorksheetView extends IBaseView {
    void renderCompany(Company suggestCompany);

    void onSuccessCreate(WorkSheet workSheet);
}
