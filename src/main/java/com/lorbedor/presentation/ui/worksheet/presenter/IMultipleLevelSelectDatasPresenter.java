/*
 * Declares two record-list calls for one level of a relation picker that take the same twenty
 * parameters in the same order and differ only in name. Both are void, so results have to reach
 * the caller some way other than a return value. Sort and filter settings arrive as strings, while
 * permissions, the view, the template and the kanban entity arrive as objects.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter for one level of a multi-level relation picker: loads and searches the records of that level.
 */
public interface IMultipleLevelSelectDatasPresenter extends IPresenter {
    /**
     * Compared with IWorksheetBatchPresenter.getWorkSheetRecordHistory, this also takes the
     * permission list and the six trailing parameters from groupSourceControlId to
     * relationWorksheetId.
     */
    void getWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, boolean isLoadMore, int getType, String appId, String viewId, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView, WorksheetTemplateEntity template, String groupSourceControlId, int layer, WorksheetRecordListEntity kanban, String rootId, String controlId, String relationWorksheetId);

    /**
     * Keep this signature in step with getWorkSheetRecordHistory, since a caller can switch
     * between the two with identical arguments.
     */
    void searchWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, boolean isLoadMore, int getType, String appId, String viewId, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView, WorksheetTemplateEntity template, String groupSourceControlId, int layer, WorksheetRecordListEntity kanban, String rootId, String controlId, String relationWorksheetId);
}
