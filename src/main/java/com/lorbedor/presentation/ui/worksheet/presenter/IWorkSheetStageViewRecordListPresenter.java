/*
 * Declares the stage view list operations, a subset of
 * IWorkSheetStageViewRecordFullScreenPresenter whose signatures match except
 * getAppWorkSheetDetailInfo, which here takes a trailing viewId. Every method returns void, and no
 * filter, permission or view copy and delete methods are declared.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetStageViewRecordListPresenter extends IPresenter {

    void getAppWorkSheetDetailInfo(String appId, String worksheetId, String viewId);

    void getAllStageData(String mAppId, String mWorksheetId, int pageIndex, int pageSize, String status, String keyword, boolean isAsc, boolean isFilter, int searchType, String segment, String nextId, ArrayList<WorkSheetControlPermission> set, WorkSheetView viewPermission, WorksheetTemplateEntity entity, String controlId);

    /**
     * getStageMoreData takes all fifteen parameters of getAllStageData plus a WorkSheetRowStage. A
     * new paging parameter therefore has to be added to both, and to the full-screen interface as
     * well.
     */
    void getStageMoreData(String mAppId, String mWorksheetId, int pageIndex, int pageSize, String status, String keyword, boolean isAsc, boolean isFilter, int searchType, String segment, String nextId, ArrayList<WorkSheetControlPermission> set, WorkSheetView viewPermission, WorksheetTemplateEntity entity, String controlId, WorkSheetRowStage workSheetRowStage);

    void getRelevanceWorkSheetDetail(String rowId);

    void updateRowStage(String worksheetId, String rowId, WorkSheetRowStage workSheetRowStage, String mWorksheetId, String versionId, WorksheetTemplateControl worksheetTemplateControl);

    void setSpecialControlValue (WorksheetTemplateControl control);
}
