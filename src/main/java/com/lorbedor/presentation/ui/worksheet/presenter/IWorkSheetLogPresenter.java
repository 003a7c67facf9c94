package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the change log of a worksheet or of one of its records.
 */
public interface IWorkSheetLogPresenter extends IPresenter {
    void setWorkSheetId(String workSheetId);

    void setRowId(String rowId);
}
