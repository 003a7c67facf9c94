/*
 * Declares presenter calls for listing models of a worksheet view and requesting Word or PDF print
 * paths. The two path methods share one parameter list.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectRowPrintExportModelPresenter extends IPresenter {
    void getPrintWordPath(String key, String rowId, String controlId, String isEdit, String viewId, String id);
    void getPrintPdfPath(String key, String rowId, String controlId, String isEdit, String viewId, String id);
    void getModelList(String worksheetId, String viewId);
}
