/*
 * Declares the presenter contract for a worksheet view's record list: loading pages of records,
 * reading view and field permissions, adding, restoring, updating and deleting rows, running row
 * buttons and processes, and reading or refreshing related rows. Many calls take the same context
 * objects, the WorkSheetView and the list of WorkSheetControlPermission, so the caller has to have
 * these at hand for each call. The first method has the same parameter list as the record loading
 * methods of the tab and calendar container presenter interfaces.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import android.view.View;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface INewWorkSheetViewRecordListPresenter extends IPresenter{
    /**
     * Paging is by pageIndex and pageSize. Filter and sort arrive as ids plus sortType, and
     * isReset and isReload are two separate flags whose effect is left to the implementation.
     */
    void getWorkSheetRecordHistory(String worksheetId,
                                   String viewId,
                                   int pageIndex,
                                   int pageSize,
                                   String filterId,
                                   String sortId,
                                   boolean isReset,
                                   boolean isReload,
                                   int sortType,
                                   String appId,
                                   String searchKey,
                                   ArrayList<WorkSheetControlPermission> workSheetControlPermissionList,
                                   WorkSheetView view,
                                   WorksheetTemplateEntity worksheetTemplateEntity);
    /**
     * getViewPermission and getViewFieldPermission take identical arguments (worksheet, app and
     * view ids), so only the method name selects which permission set is requested.
     */
    void getViewPermission(String worksheetId,
                           String appId,
                           String viewId);
    void getViewFieldPermission(String worksheetId,
                           String appId,
                           String viewId);
    /**
     * 恢复记录列表
     * @param workSheetRecordHistory 旧的记录
     */
    void handleRecord(WorkSheetRecordHistoryEntity workSheetRecordHistory);

    /**
     * Takes the same record history entity, permission list and view as addRecord, but without the
     * row count.
     */
    void handleAddRowRelevance(WorkSheetRecordHistoryEntity workSheetRecordHistory,
                               ArrayList<WorkSheetControlPermission> workSheetControlPermissionList,
                               WorkSheetView worksheetView);

    void getAppSetting();

    /**
     * The argument order differs from handleAddRowRelevance: here the view comes before the
     * permission list.
     */
    void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistory,
                   WorkSheetView worksheetView,
                   ArrayList<WorkSheetControlPermission> workSheetControlPermissionList, int addRowCount);

    /**
     * Takes an Android View alongside the ids and row entity, so the implementation receives a
     * widget reference as well as data.
     */
    void getButtonInfo(String worksheetId,
                       String viewId,
                       String appId,
                       String rowId,
                       View view,
                       WorksheetRecordListEntity worksheetRecordListEntity);

    /**
     * Takes a list of row ids, so one call can cover several rows, together with the
     * WorkSheetRowBtn and a process instance id.
     */
    void startProcess(String processId,
                      ArrayList<String> rowIds,
                      WorkSheetRowBtn workSheetRowBtn,
                      boolean needCheckApprover, String processInstanceId);

    /**
     * Takes a single rowId string as well as a list of row entities. The view is passed here as a
     * string, not as a WorkSheetView.
     */
    void deleteWorksheetRows(String rowId, ArrayList<WorksheetRecordListEntity> workSheetRow, String view, String worksheetId, String worksheetName);

    void getWorkSheetViewButtonInfo(String appId, String worksheetId, String rowId, String viewId);

    /**
     * 只刷新单条记录
     * @param updateRows 需要更新的记录
     * @param workSheetControlPermissionList 权限
     * @param controls 需要刷新的控件
     */
    void updateLocalRow(int rowIndex, WorksheetRecordListEntity updateRows, ArrayList<WorksheetTemplateControl> controls, WorkSheetView worksheetView, ArrayList<WorkSheetControlPermission> workSheetControlPermissionList);

    /**
     * updateRowRelationRows and updateCurrentRelationRows share the same seven parameters, so a
     * caller must pick the right method by name.
     */
    void updateRowRelationRows(String rowId,
                               String appId,
                               String viewId,
                               boolean isView,
                               String editType,
                               String newRowId,
                               String appointedNewRowId);

    void updateCurrentRelationRows(String rowId,
                                   String appId,
                                   String viewId,
                                   boolean isView,
                                   String editType,
                                   String newRowId,
                                   String appointedNewRowId);

    /**
     * The multiple variant takes a WorkSheetRelevanceRowData, while the single variant below takes
     * a RowDetailData plus an isSingle flag. Both also need the control and the button.
     */
    void getRelevanceMultipleWorkSheetDetailInfo(String rowId, WorksheetTemplateControl control, WorkSheetRowBtn button, WorkSheetRelevanceRowData relevanceRowData);

    void getRelevanceWorkSheetDetailInfo(String rowId, WorksheetTemplateControl control, WorkSheetRowBtn button, boolean isSingle, RowDetailData rowDetailData);

    void updateRelRelRow(String rowId, String controlId, WorksheetTemplateControl control, String appId, String viewId);
    /**
     * 获取关联的记录
     */
    void getRelevanceRowById(WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData, int position, WorkSheetRowBtn button, WorksheetTemplateControl relevanceControl);

    void getRelevanceRowAndEdit(WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData, WorkSheetRowBtn button, int position);


    /**
     * updateCellsIndex carries integer cell positions alongside the controls list, and the
     * interface does not tie their lengths together.
     */
    void updateRow(String worksheetId,
                   String rowId,
                   ArrayList<WorksheetTemplateControl> controls,
                   ArrayList<Integer> updateCellsIndex,
                    String editType,
                    String newRowId,
                     boolean isUpdate);

}
