package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the multi-level relation picker dialog.
 */
public interface IMultipleLevelControlSelectDialogPresenter extends IPresenter {
    /**
     * Loads the related worksheet with its template and views.
     */
    void getWorkSheetDetail(String appId, String worksheetId);
}
