/*
 * Declares the stage view full-screen operations: view permission and detail lookups, filter
 * loading, paged stage data, updating a row's stage, copying and deleting views, and creating
 * filters. All of them return void. It repeats every method of
 * IWorkSheetStageViewRecordListPresenter except getAppWorkSheetDetailInfo, which here has no
 * viewId parameter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetStageViewRecordFullScreenPresenter extends IPresenter {

    void getViewPermission(String appId, String worksheetId, String viewId);

    void getAppWorkSheetDetailInfo(String appId, String worksheetId);

    void getWorkSheetFilters(String worksheetId, boolean meetCondition);

    void getWorkSheetFilters(String worksheetId, boolean meetCondition, boolean getAllFilter);

    /**
     * getAllStageData and getStageMoreData share the same fifteen parameters, from mAppId through
     * controlId. getStageMoreData adds a WorkSheetRowStage at the end.
     */
    void getAllStageData(String mAppId, String mWorksheetId, int pageIndex, int pageSize, String status, String keyword, boolean isAsc, boolean isFilter, int searchType, String segment, String nextId, ArrayList<WorkSheetControlPermission> set, WorkSheetView viewPermission, WorksheetTemplateEntity entity, String controlId);

    void getStageMoreData(String mAppId, String mWorksheetId, int pageIndex, int pageSize, String status, String keyword, boolean isAsc, boolean isFilter, int searchType, String segment, String nextId, ArrayList<WorkSheetControlPermission> set, WorkSheetView viewPermission, WorksheetTemplateEntity entity, String controlId, WorkSheetRowStage workSheetRowStage);

    void getRelevanceWorkSheetDetail(String rowId);

    /**
     * updateRowStage takes two worksheet id strings, worksheetId and mWorksheetId. Besides those
     * it takes the row id, a WorkSheetRowStage, a versionId and a control.
     */
    void updateRowStage(String worksheetId, String rowId, WorkSheetRowStage workSheetRowStage, String mWorksheetId, String versionId, WorksheetTemplateControl worksheetTemplateControl);

    void setSpecialControlValue (WorksheetTemplateControl control);

    /**
     * copyWorksheetView and deleteWorksheetView name their second String rowId here but oldId in
     * the grade view presenter; the parameter types are the same.
     */
    void copyWorksheetView(String worksheetid,String rowId);

    void deleteWorksheetView(WorkSheetView workSheetView,String rowId);

    /**
     * createFilter takes the filter item list together with a separate filterCount int, a
     * specialFilter string and a versionId.
     */
    void createFilter(String appId, ArrayList<WorkSheetFilterItem> set, int filterCount, String specialFilter, String versionId);
}
