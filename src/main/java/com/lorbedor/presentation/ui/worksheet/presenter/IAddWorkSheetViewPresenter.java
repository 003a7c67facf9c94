/*
 * Declares the presenter calls for saving a worksheet view and for loading a template into edit
 * mode.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAddWorkSheetViewPresenter extends IPresenter {
    /**
     * All view settings travel as separate arguments, several of them as plain strings such as
     * filters, displayControls and advancedSetting.
     */
    void saveWorksheetView(String appId, String worksheetId, int viewType, String name, String oldViewId, String filters, String sortCid,
                           String displayControls, boolean isEdit, String coverCid, boolean coverType, String extend, int showControlName,  String templateId, int viewControlType, boolean showControlId, String viewControl, String advancedSetting);
    void getTemplateIntoEdit(String viewId);
}
