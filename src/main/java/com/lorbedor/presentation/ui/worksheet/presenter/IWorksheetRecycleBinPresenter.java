/*
 * Declares the operations of a worksheet recycle bin screen's presenter: clearing all rows,
 * removing chosen rows for good, restoring them, paging the deleted record history and updating
 * one row. It extends IPresenter and no method returns a value.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorksheetRecycleBinPresenter extends IPresenter {

    void removeAllRows(String worksheetId,
                       String viewId, String appId);

    /**
     * Takes the same arguments as restoreWorksheetRows: the batch of selected rows plus the view,
     * app and current search key.
     */
    void removeWorksheetRowComplete(String worksheetId,
                                    ArrayList<WorksheetRecordListEntity> lastOptionData, String viewId, String appId, String searchKey);

    void restoreWorksheetRows(String worksheetId,
                              ArrayList<WorksheetRecordListEntity> lastOptionData, String viewId, String appId, String searchKey);

    /**
     * Unlike the other history calls, this one takes no view object or field permissions, only the
     * template entity.
     */
    void getWorkSheetRecordHistory(String worksheetId,
                                   String viewId, int pageIndex, int pageSize,
                                   String searchKey, String searchValue,
                                   boolean isClearType, boolean isGetTypeNet,
                                   int tabType, String filters, String appId, WorksheetTemplateEntity templateEntity);

    void updateRow(int position, WorksheetRecordListEntity lastAddRow, ArrayList<WorksheetTemplateControl> data);
}
