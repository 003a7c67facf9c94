package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the page shown when a record can't be opened; a user outside the worksheet can
 * ask to join it from there.
 */
public interface IWorksheetErrorPresenter extends IPresenter {
    void applyJoinWorksheet(String worksheetId);
}
