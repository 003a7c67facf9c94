/*
 * Declares, as an IPresenter extension, the operations behind a single worksheet record. These
 * cover loading the row, its template and buttons; creating, updating, deleting and restoring rows
 * and sun rows; evaluating formula and date controls; resolving relevance rows; attachment
 * selection checks; and company and node lookups. formulateStaticDateBetweenToday is the only
 * method that returns a value; all the others return void. Its imports reach into the workflow,
 * file, image, knowledge, video and react-native packages, so this interface depends on their
 * event and model types.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;

import java.util.ArrayList;
import java.util.List;

public interface IWorkSheetRecordDetailFragmentPresenter extends IPresenter {
    void getShareInfoByShareId(String mShareId);

    void handleRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity);

    /**
     * getRowById has the same eight-parameter signature as in IWorkSheetRecordTabPresenter. So do
     * getWorkSheetInfo, getButtonInfo, getCommentNum and getWorkFlowDetail, so one class can
     * implement both interfaces with a single body for each.
     */
    void getRowById(String mAppId, String mWorksheetId, int mPageIndex, String mWorksheetViewId, String mRowId, boolean mEditable, WorkSheetView mViewPermission, boolean mIsNeedCache);

    void getWorkSheetInfo(String mNewWorksheetId, String mRowId, boolean isEdit, RowDetailData rowDetailData);

    void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, int pageIndex, String token);

    void getFormulaControlValue(ArrayList<WorksheetTemplateControl> mAllData, WorksheetTemplateControl control);

    /**
     * getFormulaControlValueNoMove has exactly the same parameter list as getFormulaControlValue,
     * so only the method name selects between them.
     */
    void getFormulaControlValueNoMove(ArrayList<WorksheetTemplateControl> mAllData, WorksheetTemplateControl control);

    /**
     * This method takes nineteen parameters, the last six prefixed nvw, and eleven of them are
     * Strings. Because they are matched by position, swapping two adjacent Strings still compiles.
     */
    void getWorkSheetRowEntities(String appId, String worksheetId, int type, String controlId, String keyword, String messageCount, int pageSize,
                                 int pageIndex, int searchType, boolean isAsc, int status, String token, boolean isRefresh,
                                 String nvwTitle, String nvwParentWorksheetId, String nvwParentControlId, String nvwParentRowId, String nvwShareId, WorksheetTemplateControl nvwRelevanceControl);

    void getRowRelationRows(String worksheetId, String versionId, String parentWorksheetId, boolean isRefresh, WorksheetTemplateControl currentControl, boolean isSingleRelation, WorksheetTemplateEntity currentWorkSheetInfo);

    /**
     * Here the parameters run rowId, relationWorksheetId, requestType, dubVersionId,
     * currentWorksheetId. The row list presenter's method of the same name has the same String,
     * String, int, String, String shape but different names, so argument order must follow the
     * interface being called.
     */
    void getRelevanceRowByIdCheck(String rowId, String relationWorksheetId, int requestType, String dubVersionId, String currentWorksheetId);

    void getCanRelevanceRowList(String currentWorksheetId, String filterJsonCopy, String keyword, String currentWorksheetName, String filterId, String allWorksheetInfo, String appId);

    /**
     * deleteRow, removeRowCompletely and restoreRow share one signature of four Strings: app id,
     * worksheet id, view id and row id, in that order.
     */
    void deleteRow(String mAppId, String mNewWorksheetId, String mNewWorksheetViewId, String mRowId);

    void removeRowCompletely(String mAppId, String mNewWorksheetId, String mNewWorksheetViewId, String mRowId);

    void restoreRow(String mAppId, String mNewWorksheetId, String mNewWorksheetViewId, String mRowId);

    void updateNewRowOwner(String mAppId, String mNewWorksheetId, Contact contact, String mNewWorksheetViewId, String rowId);

    /**
     * updateRow takes two control lists, relationData2Json and baseData2Json, plus a listener type
     * nested in WorkflowDetailActivity, which makes this interface depend on that activity class.
     * The last parameter is a WorkSheetRowBtn even though it is named preWorkFlowResourceTitle.
     */
    void updateRow(String mNewWorksheetId, String mRowId, ArrayList<WorksheetTemplateControl> relationData2Json, ArrayList<WorksheetTemplateControl> baseData2Json, String mNewWorksheetViewId, String mAppId, String mParentRowId, String messageCount, WorkflowDetailActivity.OnWorkSheetRowSubmitListener mOnWorkSheetRowSubmitListener, WorkSheetRowBtn preWorkFlowResourceTitle);

    void updateRowTitle(String mNewWorksheetId, String mRowId, WorksheetTemplateControl worksheetTemplateControl, String mNewWorksheetViewId, String mAppId, String workFlowResourceTitle);

    void getCommentNum(String rowId);

    void getSunRowById(String mAppId, String newWorksheetId, int typeCreate, String newWorksheetViewId, String mRowId, boolean mCanEdit, WorkSheetView mCurrentWorkSheetView);

    void getWorkFlowDetail(String projectId, String instanceId, ArrayList<WorkflowFormProperties> workflowFormProperties);

    void getWorkItem(String workId, String workflowId);

    void getMultipleLevelRelWorkSheetInfoShowDialog(WorksheetTemplateControl control);

    void handleCreateSunRelevanceData(ArrayList<WorksheetTemplateControl> controls, boolean isAdd, boolean isSun);

    void getMemberPermission(String mWorksheetId);

    /**
     * updateRowRelationRows and updateCurrentRelationRows have identical nine-parameter
     * signatures, with appId first and mAppId last, so only the method name distinguishes them.
     * updateCurentMoreRowRelevance below puts a list of WorkSheetRelevanceRowData where they take
     * messageCount.
     */
    void updateRowRelationRows(String appId, String worksheetId, String parentWorksheetId, boolean isRefresh, String messageCount, String newWorksheetViewId, String token, String rowId, String mAppId);

    void updateCurrentRelationRows(String appId, String worksheetId, String parentWorksheetId, boolean isRefresh, String messageCount, String newWorksheetViewId, String token, String rowId, String mAppId);

    void updateCurentMoreRowRelevance(String appId, String worksheetId, String parentWorksheetId, boolean isRefresh, ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas, String newWorksheetViewId, String token, String rowId, String mAppId);

    void getButtonInfo(String mAppId, String mNewWorksheetId, String mNewWorksheetViewId, String mRowId);

    void getRelevanceWorkSheetDetailInfo(String appId, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, boolean editable, RowDetailData rowDetailData);

    void getRelevanceMultipleWorkSheetDetailInfo(String mNewWorksheetViewId, WorksheetTemplateControl mCurrentRelevanceControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData workSheetRelevanceRowData);

    void getRelevanceRowAndEdit(WorksheetTemplateControl mCurrentRelevanceControl, WorkSheetRelevanceRowData workSheetRelevanceRowData, WorkSheetRowBtn workSheetRowBtn, int mPosition);

    void startProcess(String processid, ArrayList<String> workflowIds, WorkSheetRowBtn btn);


    /**
     * createWorkSheetSunRow repeats the first seven parameters of createWorkSheetRow. After those
     * it takes the parent worksheet, row and control ids and then isGetAllData, and it takes no
     * AddRowMasterRecord.
     */
    void createWorkSheetRow(String mWorksheetId, ArrayList<WorksheetTemplateControl> controls, String mWorksheetViewId, String title, String mAppId, WorkSheetRowBtn btn, String versionId, boolean isGetAllData, AddRowMasterRecord addRowMasterRecord);

    void createWorkSheetSunRow(String mWorksheetId, ArrayList<WorksheetTemplateControl> controls, String mWorksheetViewId, String title, String mAppId, WorkSheetRowBtn btn, String versionId, String parentWorksheetId, String parentRowId, String parentControlId, boolean isGetAllData);

    /**
     * getCompanyById, getCompayAndShowAttachmentDialog, getCompanySubUser and
     * getCompanyByIdAndShowDialog each take only a companyId, so the method name alone selects
     * which one runs.
     */
    void getCompanyById(String companyId);

    void getNodeDetail(String nodeId);

    void getCompayAndShowAttachmentDialog(String companyId);

    void getCompanySubUser(String companyId);

    void getCompanyByIdAndShowDialog(String companyId);

    /**
     * Unlike the five-parameter updateRelRelRow of the grade view presenter, this one also takes
     * beforeJson and addJson strings.
     */
    void updateRelRelRow(String worksheetId, String rowId, WorksheetTemplateControl control, String viewId, String mAppId, String beforeJson, String addJson);

    void formulateSummary(WorksheetTemplateControl worksheetTemplateControl, WorksheetTemplateControl recordId);

    /**
     * checkSelectFileOver takes a total length and a type string, then one argument per selection
     * source: an image file list, image, file, node, video, linked-file events and an upload info
     * list.
     */
    void checkSelectFileOver(long totalLength, String dowssrcType, ArrayList<ImageFile> imageAddEvent, ImageSelectResultEvent imageSelect, FileSelectResultEvent fileSelectResultEvent, NodeSelectResultEvent
            nodeSelectResultEvent, EventVideoRecordEnd eventVideoRecordEnd, LinkFileEvent eventLinkFile, List<AttachmentUploadInfo> lists);

    void formulaOneDate(ArrayList<WorksheetTemplateControl> copyMAdapterItems, WorksheetTemplateControl control, boolean b);

    /**
     * This is the only method in this interface with a result, a String produced from one control
     * and a parent row id.
     */
    String formulateStaticDateBetweenToday(WorksheetTemplateControl control, String parentRowId);

    /**
     * getStageRelevanceRowById, getSunRelevanceControlCanAdd and getRelevanceControlCanAdd each
     * take only the current relevance control. getSunRelevanceControlCanAdd has the same signature
     * in IWorkSheetSunRowFullPresenter.
     */
    void getStageRelevanceRowById(WorksheetTemplateControl mCurrentRelevanceControl);

    void getSunRelevanceControlCanAdd(WorksheetTemplateControl mCurrentRelevanceControl);

    void getRelevanceControlCanAdd(WorksheetTemplateControl mCurrentRelevanceControl);

    /**
     * getControlRules takes the same worksheet id and meetCondition pair as the two-argument
     * getWorkSheetFilters in the grade and stage presenters.
     */
    void getControlRules(String mWorksheetId, boolean meetCondition);

    void getRelevanceWorkSheetDetailInfoLongClick(String appId, WorksheetTemplateControl control, String newWorksheetViewId, String rowId);

    /**
     * Despite the get prefix, getEntityRowId returns void, and so does getRowsByIds below.
     */
    void getEntityRowId(WorksheetRecordListEntity entity,String rowId);

    void getRowsByIds(String versionId, String rowId, WorksheetTemplateControl currentControl);
}
