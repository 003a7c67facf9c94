/*
 * Declares row list operations: deleting and adding rows for a control, adding records, opening
 * relevance rows, share lookups, three special-value setters, loading and updating relation rows,
 * and starting a process. Every method returns void. Many signatures repeat ones in the record
 * detail and relevance search presenters, so a change to a shared signature has to be checked
 * against those as well.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetRowListFragmentPresenter extends IPresenter {

    /**
     * deleteRow takes both an int index and a rowId string, alongside the control and the app,
     * worksheet and view ids.
     */
    void deleteRow(String appId, String worksheetId, WorksheetTemplateControl control, int index, String viewId, String rowId);

    void addRow(String appId, String worksheetId, WorksheetTemplateControl worksheetTemplateControl, ArrayList<String> ids, ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities, String viewId, String rowId);

    void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity);

    /**
     * Unlike the five-parameter getRelevanceWorkSheetDetailInfo in the detail and grade
     * presenters, this one adds a trailing viewId and names its first String workSheetId.
     */
    void getRelevanceWorkSheetDetailInfo(String workSheetId, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn workSheetRowBtn, boolean isEditable, RowDetailData rowDetailData, String viewId);

    void getRelevanceRowAndEdit(WorksheetTemplateControl control, WorkSheetRelevanceRowData workSheetRelevanceRowData, WorkSheetRowBtn workSheetRowBtn, int mRelevanceDataPosition);

    void getShareInfoByShareId(String mShareId);

    /**
     * getWrokSheetTemplate is spelled as shown, and both of its arguments are share ids.
     */
    void getWrokSheetTemplate(String mSheetShareId, String mWorkSheetShareId);

    void setSpecialSubValue(WorksheetRecordListEntity entity, WorksheetTemplateControl control);

    void setFourSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl control);

    void setThirdSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl control);

    /**
     * Compared with the relevance search version, this upodateRowRelationRows begins with appId
     * and worksheetId where that one has worksheetId and versionId. It also adds a final
     * isNeedRefreshRules flag, for thirteen parameters.
     */
    void upodateRowRelationRows(String appId, String worksheetId, String parentWorksheetId, boolean isRefresh, ArrayList<WorksheetRecordListEntity> mAllData, String mNewWorksheetViewId, String mCurrentControlRowId, ArrayList<String> strings, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateControl currentWorkSheetInfoData, String mParentRowId, String mParentWorksheetId, boolean isNeedRefreshRules);

    /**
     * This signature is identical to getRowRelationRows in
     * IWorkSheetRecordDetailFragmentPresenter.
     */
    void getRowRelationRows(String worksheetId, String versionId, String parentWorksheetId, boolean isRefresh, WorksheetTemplateControl currentControl, boolean isSingleRelation, WorksheetTemplateEntity currentWorkSheetInfo);

    void getRelevanceWorkSheetDetailInfoLongClick(String appId, WorksheetTemplateControl control, String newWorksheetViewId, String rowId);

    void getRelevanceMultipleWorkSheetDetailInfo(String currentWorksheetViewId, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData workSheetRelevanceRowData);

    void startProcess(String processid, ArrayList<String> workflowIds, WorkSheetRowBtn btn);

    /**
     * This keeps the String, String, int, String, String shape of the detail presenter's
     * getRelevanceRowByIdCheck but names the parameters worksheetId, viewId, mRequestType, rowId
     * and controlId.
     */
    void getRelevanceRowByIdCheck(String worksheetId, String viewId, int mRequestType, String rowId, String controlId);
}
