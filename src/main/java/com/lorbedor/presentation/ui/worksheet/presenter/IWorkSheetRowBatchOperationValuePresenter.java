package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter for setting one control to a new value on many records at once.
 */
public interface IWorkSheetRowBatchOperationValuePresenter extends IPresenter {
    void updateNewValue(String worksheetId, ArrayList<String> rowIds, String viewId, String appId, WorksheetTemplateControl templateControl, String newValue);
}
