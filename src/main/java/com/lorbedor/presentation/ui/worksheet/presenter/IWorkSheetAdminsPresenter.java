package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.SummaryRole;

/**
 * Presenter for the administrators of a worksheet.
 */
public interface IWorkSheetAdminsPresenter extends IWorksheetRoleBasePresenter {
    void getUserIds(String worksheetId, SummaryRole summaryRole);
}
