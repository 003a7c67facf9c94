/*
 * Declares a record-list load for a view and two batch actions, all void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter for batch operations on the records of a worksheet view.
 */
public interface IWorksheetBatchPresenter extends IPresenter {
    /**
     * Takes no permission list, unlike the record-list calls of the picker and calendar
     * presenters.
     */
    void getWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, int status, String sortControls, String filterControls, boolean isUnRead, boolean isLoadMore, int getType, String appId, String viewId, WorksheetTemplateEntity template, WorkSheetView workSheetView);

    /**
     * Both batch calls take whole WorksheetRecordListEntity objects rather than row ids; the
     * delete also takes entityname, viewId and appId.
     */
    void batchReadRows(String worksheetId, ArrayList<WorksheetRecordListEntity> entities);

    void deleteWorksheetRows(String worksheetId, ArrayList<WorksheetRecordListEntity> entities, String entityname, String viewId, String appId);
}
