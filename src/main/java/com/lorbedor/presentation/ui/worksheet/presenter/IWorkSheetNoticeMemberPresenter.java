package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.SummaryRole;

/**
 * Presenter for the members of a worksheet that only receive notices.
 */
public interface IWorkSheetNoticeMemberPresenter extends IWorksheetRoleBasePresenter {
    void getUserIds(String worksheetId, SummaryRole summaryRole);

    void getPermission(String childWorksheetId);
}
