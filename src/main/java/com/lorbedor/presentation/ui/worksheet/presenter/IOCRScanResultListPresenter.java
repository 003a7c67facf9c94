/*
 * Pairs a worksheet-detail loader and a setter for an already loaded detail with a paged row
 * query; none of the three returns a value.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the records that match a text recognition result.
 */
public interface IOCRScanResultListPresenter extends IPresenter {
    void getWorkSheetDetail(String worksheetId);

    /**
     * Paging is explicit here, through page and pagesize, rather than an isLoadMore flag; the only
     * typed object argument is a WorksheetTemplateControl.
     */
    void getWorkSheetRowEntities(String workSheetId, String searchKey, int type, String sortJsonString, String filterControlItemsJson, String titleName, int status, int page, int pagesize, boolean isunread, int getRowType, String defaultTitle, boolean isGetWorkSheet, String relevanceWorkSheetId, String rowId, String controlId, String appId, String viewId, WorksheetTemplateControl control);

    void setWorkSheetDetail(WorkSheetDetail workSheetDetail);
}
