/*
 * Declares the worksheet operations. They cover joining and editing worksheets, views and filters;
 * adding, updating, copying, deleting and restoring rows; paging through row history; and reading
 * permissions, roles, comments, logs, print templates and reports. Every method except
 * setWorksheetInfo returns an RxJava 1 Observable, so results arrive asynchronously. Several
 * operations come as overloads or sibling variants that extend a shared leading parameter list.
 * Many arguments are plain strings, such as those named filterJson, sortJson or controls, so
 * building their content is left to the caller.
 */
package com.lorbedor.data.repository.worksheet;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.CheckControlUnique;
import com.lorbedor.data.model.net.worksheet.CopyRowResult;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.data.model.net.worksheet.ResultCountEntity;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetComment;
import com.lorbedor.data.model.net.worksheet.WorkSheetCommentDataSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetLog;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Url;

import rx.Observable;

public interface IWorksheetRepository {
    /**
     * Only the worksheet id is passed and no account. refuseJoinWorksheet, by contrast, names the
     * account it applies to.
     */
    Observable<Boolean> applyJoinWorksheet(String worksheetId);

    Observable<Boolean> refuseJoinWorksheet(String worksheetId, String accountId);

    /**
     * A single method with an add flag handles both directions of the edit.
     */
    Observable<Boolean> editWorkSheetNoticeAccount(String worksheetId, String accountId, boolean add);

    Observable<Boolean> editWorkSheetDec(String workSheetId, String description);

    Observable<Boolean> editWorksheetChargeAccount(String worksheetId, String accountId);

    Observable<Boolean> editWorkSheetName(String worksheetId, String name);

    Observable<Boolean> editWorkSheetBtnName(String worksheetId, String btnName);

    /**
     * Takes eighteen parameters, and no view id is among them. screenParam, advanceSetting,
     * newViewControls and columnWidthMap are plain strings, so any structure inside them is the
     * caller's to build. currentViewType and currentName are separate from viewType and viewName.
     */
    Observable<WorkSheetView> saveWorksheetView(final String projectId, final String worksheetId, final int viewType, final String viewName, final String iconName,
                                                final String color, final String screenParam, String advanceSetting, final boolean withoutFilter, final String controlName,
                                                final boolean locked, final String windowId, final int currentViewType, final String currentName, final int moduleType,
                                                boolean curView, String newViewControls, String columnWidthMap);

    Observable<WorkSheetView> copyWorksheetView(String worksheetId, String viewId);

    Observable<Boolean> deleteWorksheetView(String worksheetId, String viewId);

    /**
     * Takes both a single viewId and a viewIds string, so the full ordering travels as one string
     * rather than a list.
     */
    Observable<Boolean> sortWorksheetView(String worksheetId, String viewId, String viewIds);

    /**
     * Returns the saved filter object, while deleteWorkSheetFilter below takes only a filter id
     * and no worksheet id.
     */
    Observable<WorkSheetFilterList> saveWorksheetFilter(String worksheetId, String viewId, int type, String filterId, String controls, String name);

    Observable<Boolean> deleteWorkSheetFilter(String filterId);

    Observable<ArrayList<WorkSheetFilterList>> getWorkSheetFilters(final String worksheetId);

    /**
     * pageIndex and pageSize are Strings here, unlike the int paging of getWorkSheetLogs, so
     * callers convert numbers themselves. For example, page 1 of 20 is passed as "1" and "20".
     */
    Observable<ArrayList<WorkSheetData>> getWorkSheets(String projectId, boolean isCharge, String pageIndex, String pageSize, boolean isGetViews);

    /**
     * Takes a page size but no page index, so this method can only request a single page.
     */
    Observable<ArrayList<WorkSheet>> getLastUseWorksheet(int pageSize);

    Observable<WorkSheet> addWorkSheet(String name, String alias, int type, String remark);

    Observable<Boolean> editWorkSheetInfoForApp(String sheetId, String icon, String color, String alias, String projectId, String remark);

    Observable<Boolean> removeWorkSheetForApp(String sheetId, String sourceId, String projectId);

    /**
     * The three booleans copyRockets, includeViews and includeViewControls are independent flags.
     * The result is only a Boolean, so this signature returns no id for the copy.
     */
    Observable<Boolean> copyWorkSheet(String appId, String worksheetId, String worksheetName, String worksheetAlias, boolean copyRockets, boolean includeViews, boolean includeViewControls, String icon, String iconColor, String description);

    Observable<Boolean> editWorksheetShareRange(String shareId, int type);

    Observable<Boolean> editWorksheetRowShareRange(String worksheetId, String rowId, int type);

    Observable<WorkSheetShareIds> getShareInfoByShareId(String shareId);

    /**
     * The two overloads differ only by a trailing ticket string, which the twelve-argument form
     * omits. The raw ResponseBody result leaves parsing to the caller.
     */
    Observable<ResponseBody> addWorksheetRow(String worksheetId, String appId, String viewId, String controls, String fullText, String customButtonId, String relationControlId, String srcRowId, String rowId, String pushUniqueId, String btnWorkflowId, String draftRowId);

    Observable<ResponseBody> addWorksheetRow(String worksheetId, String appId, String viewId, String controls, String fullText, String customButtonId, String relationControlId, String srcRowId, String rowId, String pushUniqueId, String btnWorkflowId, String draftRowId, String ticket);

    Observable<Boolean> updateRowTitle(String worksheetId, String rowId, String value);

    /**
     * Comes in eleven- and twelve-argument overloads, the longer one adding draftRowId; unlike
     * addWorksheetRow, there is no ticket variant. Results again arrive as an unparsed
     * ResponseBody.
     */
    Observable<ResponseBody> updateWorksheetRow(String worksheetId, String appId, String viewId, String controls, String fullText, String customButtonId, String relationControlId, String srcRowId, String rowId, String pushUniqueId, String btnWorkflowId);

    Observable<ResponseBody> updateWorksheetRow(String worksheetId, String appId, String viewId, String controls, String fullText, String customButtonId, String relationControlId, String srcRowId, String rowId, String pushUniqueId, String btnWorkflowId, String draftRowId);

    Observable<WorkSheetAndRowIdData> getWorkItem(final String worksheetId, final String viewId);

    Observable<String> getPageName(String pageId);

    Observable<WorkSheetMember> getPageUserIds(String appId, int type, String nameLike, int pageIndex, int pageSize);

    /**
     * listStr and teamIdsStr carry lists as single strings. goFaster and splitFail are ints here,
     * while getWorkSheetRecordHistory takes parameters of the same names as Strings.
     */
    Observable<ArrayList<Contact>> getPageUserDetail(int type, String sourceId, String listStr, int pageIndex, int pageSize, int goFaster, int splitFail, String teamIdsStr);

    /**
     * This is the one method that returns void, so it gives the caller no result or completion
     * signal to observe.
     */
    void setWorksheetInfo(WorkSheetDetail worksheetInfo, String version);

    /**
     * includeAll and worksheetCount are ints, while stdTemplateControls and autoFillControlMap are
     * strings, so any map or list content is flattened by the caller.
     */
    Observable<Boolean> saveTemplateFiled(String templateId, String projectId, String name, int includeAll, int worksheetCount, String worksheetId, String stdTemplateControls, String autoFillControlMap);

    Observable<WorksheetTemplateEntity> getWorksheetTemplateFiled(String templateId);

    Observable<ArrayList<WorkSheetData>> getTemplateWorksheets(String projectId);

    Observable<ArrayList<WorkSheet>> getTopWorkSheets();

    Observable<ArrayList<WorkSheetRowBtn>> getWorksheetBtns(String worksheetId, String viewId, String rowId, String fastFilter);

    Observable<ArrayList<IndustryEntity>> getWorksheetIndustry();

    /**
     * relationUpdate and isDraft are String parameters sitting beside the boolean getTemplate and
     * delete flags.
     */
    Observable<WorkSheetDetail> getWorkSheetDetailInfo(String worksheetId, boolean getTemplate, String relationUpdate, String isDraft, boolean delete);

    Observable<Boolean> updateWorkSheetName(String worksheetId, String worksheetName);

    Observable<Boolean> updateWorkSheetAllRowOwner(String accountId, String viewId, String worksheetId);

    /**
     * Changes the owner of rows selected by view and filter strings; updateWorkSheetAllRowOwner
     * above takes no filter at all.
     */
    Observable<Boolean> updateWorksheetRowsOwner(String worksheetId, String viewId, String viewControl, String filterControl, String ownerId);

    Observable<Boolean> updateWorksheetRows(String projectId, String worksheetId, String controlId, String viewId, String controlData);

    /**
     * Returns a ResultCountEntity rather than a Boolean. restoreWorksheetRows takes the same five
     * parameters in the same order, so one selection can drive both calls.
     */
    Observable<ResultCountEntity> deleteWorksheetRows(String worksheetId, String appId, String viewId, String filterJson, String filterControls);

    /**
     * Rows are given as a single id string instead of the filter pair that deleteWorksheetRows
     * uses.
     */
    Observable<ResultCountEntity> removeWorksheetRowComplete(String worksheetId, String appId, String viewId, String rowIds);

    /**
     * Three overloads share these fourteen leading parameters: this one, one that appends fast,
     * and an eighteen-parameter one at the end of the interface. Paging uses the int parameters
     * pageIndex and pageSize, and year and month are ints as well.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String filterJson, String sortJson, String keyWords, int pageSize, int year, int month,
                                                                       boolean isAscending, int viewType, boolean get, String goFaster, String splitFail);

    /**
     * Keeps the same fourteen leading parameters as getWorkSheetRecordHistory and then appends
     * fast and groupId. The calendar and filter variants below keep the same prefix.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetStageRecordHistory(String worksheetId, String viewId, int pageIndex, String filterJson, String sortJson, String keyWords, int pageSize, int year, int month,
                                                                            boolean isAscending, int viewType, boolean get, String goFaster, String splitFail, String fast, String groupId);

    /**
     * Appends fast and calendarCids to the shared fourteen parameters.
     */
    Observable<WorkSheetRecordHistoryEntity> getCalendarWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String filterJson, String sortJson, String keyWords, int pageSize, int year, int month,
                                                                               boolean isAscending, int viewType, boolean get, String goFaster, String splitFail, String fast, String calendarCids);

    /**
     * Appends four more, fast, rowIds, columnIds and isCustomExport, for eighteen parameters in
     * all.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryFilters(String worksheetId, String viewId, int pageIndex, String filterJson, String sortJson, String keyWords, int pageSize, int year, int month,
                                                                              boolean isAscending, int viewType, boolean get, String goFaster, String splitFail, String fast, String rowIds, String columnIds, boolean isCustomExport);

    Observable<Integer> getOwnRowCount(String appId, String keyStr);

    Observable<CheckControlUnique> checkFieldUnique(String worksheetId, String controlId, int controlType, String value);

    Observable<ResultCountEntity> restoreWorksheetRows(String worksheetId, String appId, String viewId, String filterJson, String filterControls);


    Observable<ArrayList<WorkSheetLog>> getWorkSheetLogs(String worksheetId, int pageIndex, int pageSize, String rowId);

    /**
     * Here a token string is an explicit parameter, unlike IWorkflowRepository where the
     * implementation supplies it; random is an int passed alongside the ids.
     */
    Observable<RowDetailData> getRowById(String worksheetId, String rowId, int random, String token, String pushUniqueId, String checkRuleId);

    /**
     * random comes first, the opposite of getRowById's order. The two ids are both Strings, so
     * swapping them still compiles and argument order must be checked by hand.
     */
    Observable<RowDetailData> getWorkFlowRowById(int random, String worksheetId, String rowId);

    Observable<WorkSheetRecordHistoryEntity> getRowsByIds(String worksheetId, String rowId);

    Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(String worksheetId, String rowId, String controlId, int pageIndex, int pageSize, boolean getWorksheet, String keyWords);

    /**
     * worksheetId and relationWorksheetId are distinct arguments, and the affected rows are chosen
     * by filterJson rather than by a list of ids.
     */
    Observable<Boolean> updateRowRelationRows(String worksheetId, String relationWorksheetId, String relationControlId, boolean add, String filterJson, String key, String viewId, String controlId, String callRowId);

    Observable<ArrayList<WorkSheetView>> getWorkSheetViews(String projectId, String worksheetId);

    Observable<WorkSheetViewPermissionData> getWorkSheetViewPermission(String worksheetId, String viewId, String appId);

    Observable<ArrayList<WorkSheetControlPermission>> getViewFieldPermission(String worksheetId, String viewId, String appId);

    Observable<CustomPageData> getCustomPageList(String sourceId);

    Observable<Boolean> batchReadRows(String viewId, String args);

    Observable<Boolean> updateEntityName(String entityId, String previousName, String newName);

    Observable<Boolean> editWorksheetTop(String worksheetId, boolean isTop);

    Observable<Boolean> updatePublicWorksheetState(String worksheetId, int status);

    Observable<Boolean> deleteWorksheet(String worksheetId, String appId);

    Observable<Boolean> addUserToEntityRoleBatch(String entityId, String roleId, int type, int projectType, String name, int status);

    Observable<ArrayList<SummaryRole>> getEntitySummaryRole(int type, String id);

    /**
     * Permissions arrive as plain Integer lists, the same form getUserEntityPermission returns.
     */
    Observable<ArrayList<Integer>> getRolePermissions(String entityId, String project, int type);

    Observable<Boolean> editUserRoleStatus(String entityId, String projectId, String accountId);

    Observable<Boolean> removeUserRoleFromEntity(String entityId, String id, String accountId);

    Observable<ArrayList<Integer>> getUserEntityPermission(String projectId, String worksheetId);

    Observable<String> getWorksheetShareUrl(String worksheetId, String language, int shareType, String appId, String viewId);

    Observable<Boolean> editRolePermission(String entityId, String roleId, String accountId, String permission);

    Observable<ResponseBody> getBaiduToken(@Url String url, String apiKey, String secretKey);

    /**
     * This is the only method returning a List rather than an ArrayList, and flowId is an int.
     */
    Observable<List<WorkSheetControlRule>> getControlRules(String worksheetId, int flowId);

    Observable<ArrayList<FormulaIdValue>> getFormulaControlValue(String worksheetId, String rowId);

    /**
     * Takes getRowById's six parameters in the same order and adds the isBound flag.
     */
    Observable<RowDetailData> getRowByIdCheck(String worksheetId, String rowId, int random, String token, String pushUniqueId, String checkRuleId, boolean isBound);

    /**
     * controlId is an int here and in the two comment methods below, whereas checkFieldUnique and
     * getPrintWordPath pass control ids as Strings.
     */
    Observable<ArrayList<WorkSheetComment>> getAttachmentDiscussion(String rowId, int pageIndex, int pageSize, int controlId);

    Observable<WorkSheetCommentDataSource> getWorkSheetComment(String rowId, int pageIndex, int pageSize, int controlId, int rowDetailCount);

    Observable<Boolean> removeWorkSheetComment(String id, int controlId);

    Observable<CopyRowResult> copyWorkSheetRow(String rowId, String worksheetId);

    Observable<ArrayList<WorkSheetPrintModel>> getPrintList(String templateType, String rowId, int random);

    /**
     * Returns a String rather than file content, so fetching or opening the result is left to the
     * caller.
     */
    Observable<String> getPrintWordPath(String controlId, String rowId, String templateId, String filePath, String extendParam, String appId, String viewId);

    /**
     * Takes a prebuilt RequestBody, while getWorkSheetReportDetailFilter below takes named
     * arguments; both return WorkSheetReportDetail.
     */
    Observable<WorkSheetReportDetail> getWorkSheetReportDetail(RequestBody body);

    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilter(String worksheetId, String appId, int pageSize, String dateFilters, int controlId);

    /**
     * Pages with the int parameters nIndex and nPCountPerPage instead of the pageIndex and
     * pageSize names used elsewhere.
     */
    Observable<WorkSheetReportListData> getWorkSheetReportList(String appId, boolean pass, int nIndex, int nPCountPerPage);

    Observable<Boolean> saveOptionCollection(String collectionId, String appId, String worksheetId, String name, String options, String projectId, boolean colorful, boolean enableScore);

    Observable<Boolean> updatePage(@Body RequestBody body);

    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String filterJson, String sortJson, String keyWords, int pageSize, int year, int month,
                                                                       boolean isAscending, int viewType, boolean get, String goFaster, String splitFail, String fast);
    /**
     * groupFilterType and groupFilterValue come before fast, so this is not the fifteen-parameter
     * overload with arguments simply appended; extraParams comes last.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String filterJson, String sortJson, String keyWords, int pageSize, int year, int month,
                                                                       boolean isAscending, int viewType, boolean get, String goFaster, String splitFail, int groupFilterType, String groupFilterValue, String fast, String extraParams);


}
