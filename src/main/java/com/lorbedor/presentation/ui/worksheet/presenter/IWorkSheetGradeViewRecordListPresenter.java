/*
 * Declares, as an extension of IPresenter, the operations a presenter for a worksheet record list
 * offers: view permission and detail lookups, filter loading, paged record history fetching, row
 * updates, button and relevance-row handling, process start, and copying or deleting a view. Every
 * method except getEntityFromAllDataById returns void, so the other results do not come back
 * through a return value. Several signatures here match methods of
 * IWorkSheetRecordDetailFragmentPresenter exactly, so one implementing class can serve both
 * interfaces with a single body where they overlap.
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

public interface IWorkSheetGradeViewRecordListPresenter extends IPresenter {

    void getViewPermission(String appId, String sheetId, String viewId);

    void getAppWorkSheetDetailInfo(String worksheetId, String viewId);

    /**
     * The two getWorkSheetFilters overloads differ only by the trailing getAllFilter flag. Java
     * picks between them at compile time by argument count, so a two-argument call reaches the
     * three-argument form only if an implementation delegates to it.
     */
    void getWorkSheetFilters(String worksheetId, boolean meetCondition);

    void getWorkSheetFilters(String worksheetId, boolean meetCondition, boolean getAllFilter);

    /**
     * This is the only method in this interface that returns a value. It is one
     * WorksheetRecordListEntity, selected from the list the caller passes in together with a
     * rowId.
     */
    WorksheetRecordListEntity getEntityFromAllDataById(ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities, String rowId);

    /**
     * The two getWorkSheetRecordHistory overloads share their first sixteen parameters, from
     * worksheetId through pageIndex. This one ends with the whole ArrayList of entities, then the
     * parent row id and the parent worksheet id, for nineteen parameters in all.
     */
    void getWorkSheetRecordHistory(String worksheetId, String appId, int index, int total, String controlId, String controlName, boolean isAsc, boolean isGetOneRow,
                                   int searchType, String keyword, String viewId, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView viewPermission, WorksheetTemplateEntity worksheetTemplateEntity, String token, int pageIndex, ArrayList<WorksheetRecordListEntity> allData,
                                   String parentRowId, String parentWorksheetId);

    /**
     * The second overload replaces the entity list with a single WorksheetRecordListEntity and
     * adds relateControlId at the end, for twenty parameters. Arguments are matched by position,
     * so swapping two adjacent String parameters still compiles.
     */
    void getWorkSheetRecordHistory(String worksheetId, String appId, int index, int total, String controlId, String controlName, boolean isAsc, boolean isGetOneRow,
                                   int searchType, String keyword, String viewId, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView viewPermission, WorksheetTemplateEntity worksheetTemplateEntity, String token, int pageIndex,
                                   WorksheetRecordListEntity worksheetRecordListEntity, String parentRowId, String parentWorksheetId, String relateControlId);


    void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity entity, int pageIndex, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView viewPermission, String token);

    void handleAddRowRelevance(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity);

    void handleRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity);

    /**
     * This is the only method here that takes an android View, which ties both callers and
     * implementations to the Android UI layer. The itemView is passed alongside the entity and the
     * rowId.
     */
    void getButtonInfo(String appId, String worksheetId, String viewId, String rowId, View itemView, WorksheetRecordListEntity worksheetRecordListEntity);

    void getClickRowDetailAndHandleButton(String appId, WorksheetRecordListEntity data, String worksheetId, String rowId, WorkSheetRowBtn workSheetRowBtn);

    void updateRow(String worksheetId, String rowId, ArrayList<WorksheetTemplateControl> worksheetTemplateControls, ArrayList<Integer> indexs, String viewId, String mAppId);

    void setSpecialControlValue(WorksheetTemplateControl control);

    void updateRelRelRow(String worksheetId, String rowId, WorksheetTemplateControl control, String viewId, String appId);


    void getRelevanceWorkSheetDetailInfo(String appId, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, boolean editable, RowDetailData rowDetailData);

    void getRelevanceMultipleWorkSheetDetailInfo(String mNewWorksheetViewId, WorksheetTemplateControl mCurrentRelevanceControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData workSheetRelevanceRowData);

    void getRelevanceRowById(WorksheetTemplateControl mCurrentRelevanceControl, WorkSheetRelevanceRowData workSheetRelevanceRowData, int positionNum, WorkSheetRowBtn workSheetRowBtn, WorksheetTemplateControl mControl);

    void getRelevanceRowAndEdit(WorksheetTemplateControl mCurrentRelevanceControl, WorkSheetRelevanceRowData workSheetRelevanceRowData, WorkSheetRowBtn workSheetRowBtn, int mPosition);

    /**
     * This startProcess takes a trailing worksheetId. The three-parameter startProcess in the
     * record detail and row list presenters does not have it.
     */
    void startProcess(String processid, ArrayList<String> workflowIds, WorkSheetRowBtn btn, String worksheetId);

    /**
     * This updateRowRelationRows takes seven parameters ending in parentRowId, unlike the
     * nine-parameter method of the same name in IWorkSheetRecordDetailFragmentPresenter. A class
     * implementing both interfaces therefore needs two separate overloads.
     */
    void updateRowRelationRows(String worksheetId, String versionId, String parentWorksheetId, boolean isRefresh, String messageCount, String mNewWorksheetViewId, String parentRowId);

    /**
     * deleteWorksheetView takes the WorkSheetView object, while copyWorksheetView takes a
     * worksheet id string. Both also take an oldId string.
     */
    void deleteWorksheetView(WorkSheetView workSheetView,String oldId);

    void copyWorksheetView(String worksheetId,String oldId);
}
