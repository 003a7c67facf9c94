/*
 * Declares the HTTP contract the app uses for worksheets: listing and editing sheets; reading,
 * adding, updating, deleting and restoring rows; views and saved filters; discussions; sharing;
 * printing; permissions; option collections; and reports. Retrofit builds an implementation of the
 * interface at runtime, and each method becomes one request whose verb, path, headers and named
 * parameters come from its annotations. Every method returns an RxJava 1 Observable, so nothing is
 * sent until something subscribes, and each new subscription sends the request again. The
 * interface holds no state. All methods except one take an access_token, and callers supply it on
 * every call.
 */
package com.lorbedor.data.net.worksheet;

import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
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

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface IWorksheetService {
    //工作表
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/ApplyJoinWorksheet")
    Observable<Boolean> applyJoinWorksheet(@Field("access_token") String token,
                                           @Field("EntityId") String EntityId);

    /**
     * 获取上次使用的工作表
     *
     * @param token
     * @return
     */
    @GET("V1/Worksheet/GetLastUseWorksheet")
    @Headers("Accept: application/json")
    Observable<ArrayList<WorkSheet>> getLastUseWorksheet(@Query("access_token") String token,
                                                         @Query("pageSize") int pageSize);

    /**
     * 获取工作表数据
     *
     * @param token
     * @return
     */
    @GET("V1/Worksheet/GetWorksheets")
    @Headers("Accept: application/json")
    Observable<ArrayList<WorkSheetData>> getWorkSheets(@Query("access_token") String token,
                                                       @Query("WorksheetId") String worksheetId,
                                                       @Query("GetTemplate") boolean getTemplate,
                                                       @Query("Keywords") String keywords,
                                                       @Query("ProjectId") String projectId,
                                                       @Query("isTemplate") boolean isTemplate);

    /**
     * 获取置顶的工作表
     *
     * @param token
     * @return
     */
    @GET("V1/Worksheet/GetTopWorksheets")
    @Headers("Accept: application/json")
    Observable<ArrayList<WorkSheet>> getTopWorkSheets(@Query("access_token") String token);


    /**
     * 新建电子表格
     *
     * @param token
     * @param name
     * @param sourceId
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/AddWorksheet")
    Observable<WorkSheet> addWorkSheet(@Field("access_token") String token,
                                       @Field("name") String name,
                                       @Field("projectId") String projectId,
                                       @Field("sourceType") int sourceType,
                                       @Field("sourceId") String sourceId);

    /**
     * 设置/取消置顶
     *
     * @param token
     * @param worksheetId
     * @param isTop
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetTop")
    Observable<Boolean> editWorksheetTop(@Field("access_token") String token,
                                         @Field("worksheetId") String worksheetId,
                                         @Field("isTop") boolean isTop);

    /**
     * 获取工作表详情
     *
     * @param token
     * @param worksheetId
     * @return
     */
    @GET("V1/Worksheet/GetWorksheetInfo")
    @Headers("Accept: application/json")
    Observable<WorkSheetDetail> getWorkSheetDetailInfo(@Query("access_token") String token,
                                                       @Query("worksheetId") String worksheetId,
                                                       @Query("getTemplate") boolean getTemplate,
                                                       @Query("appId") String appId,
                                                       @Query("GetViews") boolean getViews,
                                                       @Query("HandleDefault") boolean handleDefault);

    /**
     * 删除工作表
     *
     * @param token
     * @param worksheetId
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/DeleteWorksheet")
    Observable<Boolean> deleteWorksheet(@Field("access_token") String token,@Field("worksheetId") String worksheetId,@Field("appId") String appId);

    /**
     * 复制工作表
     *
     * @param token
     * @param name
     * @param projectId
     * @param worksheetId
     * @param chargeId
     * @param isCopyBtnName
     * @param isCopyDesc
     * @param isCopyRows
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/CopyWorksheet")
    Observable<Boolean> copyWorkSheet(@Field("access_token") String token,
                                      @Field("name") String name,
                                      @Field("projectId") String projectId,
                                      @Field("worksheetId") String worksheetId,
                                      @Field("chargeId") String chargeId,
                                      @Field("isCopyBtnName") boolean isCopyBtnName,
                                      @Field("isCopyDesc") boolean isCopyDesc,
                                      @Field("isCopyRows") boolean isCopyRows,
                                      @Field("cells") String cells,
                                      @Field("appId") String appId,
                                      @Field("appSectionId") String appSectionId);

    /**
     * 更新电子表格描述
     *
     * @param token
     * @param worksheetId
     * @param descr
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetDec")
    Observable<Boolean> editWorkSheetDec(@Field("access_token") String token,
                                         @Field("worksheetId") String worksheetId,
                                         @Field("desc") String descr);

    /**
     * 更新工作表名称
     *
     * @param token
     * @param worksheetId
     * @param name
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetName")
    Observable<Boolean> editWorkSheetName(@Field("access_token") String token,
                                          @Field("worksheetId") String worksheetId,
                                          @Field("name") String name);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetBtnName")
    Observable<Boolean> editWorkSheetBtnName(@Field("access_token") String token,
                                             @Field("worksheetId") String worksheetId,
                                             @Field("btnName") String name);


    /**
     * 更新工作表权限
     *
     * @param token
     * @param worksheetId
     * @param shareRange  分享范围
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetShareRange")
    Observable<Boolean> editWorksheetShareRange(@Field("access_token") String token,
                                                @Field("worksheetId") String worksheetId,
                                                @Field("shareRange") int shareRange);

    /**
     * 更新记录权限
     *
     * @param token
     * @param worksheetId
     * @param shareRange  分享范围
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetRowShareRange")
    Observable<Boolean> editWorksheetRowShareRange(@Field("access_token") String token,
                                                   @Field("worksheetId") String worksheetId,
                                                   @Field("RowId") String rowId,
                                                   @Field("ShareRange") int shareRange);


    /**
     * 更新工作表通知账号
     *
     * @param token
     * @param worksheetId
     * @param noticeAccountIds
     * @param isAdd
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetNoticeAccount")
    Observable<Boolean> editWorkSheetNoticeAccount(@Field("access_token") String token,
                                                   @Field("worksheetId") String worksheetId,
                                                   @Field("noticeAccountIds") String noticeAccountIds,
                                                   @Field("isAdd") boolean isAdd);

    /**
     * 更新负责人
     *
     * @param token
     * @param worksheetId
     * @param chargeId
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetChargeAccount")
    Observable<Boolean> editWorksheetChargeAccount(@Field("access_token") String token,
                                                   @Field("worksheetId") String worksheetId,
                                                   @Field("chargeId") String chargeId);


    /**
     * 获取工作表记录
     *
     * @param token
     * @param worksheetId
     * @param searchType
     * @param keyWords
     * @param sortControls
     * @param filterControls
     * @param status
     * @param pageIndex
     * @param pageSize
     * @param isUnread
     * @param viewId
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(@Field("access_token") String token,
                                                                       @Field("worksheetId") String worksheetId,
                                                                       @Field("keyWords") String keyWords,
                                                                       @Field("searchType") int searchType,
                                                                       @Field("sortControls") String sortControls,
                                                                       @Field("filterControls") String filterControls,
                                                                       @Field("status") int status,
                                                                       @Field("pageIndex") int pageIndex,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Field("isUnRead") boolean isUnread,
                                                                       @Field("getType") int getType,
                                                                       @Field("isGetWorksheet") boolean isGetWorksheet,
                                                                       @Field("appId") String appId,
                                                                       @Field("viewId") String viewId);

    /**获取看板分层记录*/
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordLayerHistory(@Field("access_token") String token,
                                                                            @Field("worksheetId") String worksheetId,
                                                                            @Field("keyWords") String keyWords,
                                                                            @Field("searchType") int searchType,
                                                                            @Field("sortControls") String sortControls,
                                                                            @Field("filterControls") String filterControls,
                                                                            @Field("status") int status,
                                                                            @Field("pageIndex") int pageIndex,
                                                                            @Field("pageSize") int pageSize,
                                                                            @Field("isUnRead") boolean isUnread,
                                                                            @Field("getType") int getType,
                                                                            @Field("isGetWorksheet") boolean isGetWorksheet,
                                                                            @Field("appId") String appId,
                                                                            @Field("viewId") String viewId,
                                                                            @Field("layer") int layer,
                                                                            @Field("kanbanKey") String kanbanKey,
                                                                            @Field("controlId") String controlId,
                                                                            @Field("relationWorksheetId") String relationWorksheetId);


    /**
     * Six methods in this interface post to GetFilterRows, and they differ only in the trailing
     * fields they add. This overload sends the same fourteen fields as the first
     * getWorkSheetRecordHistory plus relationWorksheetId. Java picks between the two same-named
     * overloads at compile time from the argument count, so adding or removing a trailing String
     * at a call site changes which field set is posted. A null relationWorksheetId is dropped,
     * which makes the request identical to the fourteen-field form.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(@Field("access_token") String token,
                                                                       @Field("worksheetId") String worksheetId,
                                                                       @Field("keyWords") String keyWords,
                                                                       @Field("searchType") int searchType,
                                                                       @Field("sortControls") String sortControls,
                                                                       @Field("filterControls") String filterControls,
                                                                       @Field("status") int status,
                                                                       @Field("pageIndex") int pageIndex,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Field("isUnRead") boolean isUnread,
                                                                       @Field("getType") int getType,
                                                                       @Field("isGetWorksheet") boolean isGetWorksheet,
                                                                       @Field("appId") String appId,
                                                                       @Field("viewId") String viewId,
                                                                       @Field("relationWorksheetId") String relationWorksheetId);


    /**获取看板分阶段记录*/
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetStageRecordHistory(@Field("access_token") String token,
                                                                            @Field("worksheetId") String worksheetId,
                                                                            @Field("keyWords") String keyWords,
                                                                            @Field("searchType") int searchType,
                                                                            @Field("sortControls") String sortControls,
                                                                            @Field("filterControls") String filterControls,
                                                                            @Field("status") int status,
                                                                            @Field("pageIndex") int pageIndex,
                                                                            @Field("pageSize") int pageSize,
                                                                            @Field("isUnRead") boolean isUnread,
                                                                            @Field("getType") int getType,
                                                                            @Field("isGetWorksheet") boolean isGetWorksheet,
                                                                            @Field("appId") String appId,
                                                                            @Field("viewId") String viewId,
                                                                            @Field("relationWorksheetId") String relationWorksheetId,
                                                                            @Field("kanbanKey") String kanbanKey);

    /**
     * 获取日历条件内的记录
     * @param token
     * @param worksheetId
     * @param keyWords
     * @param searchType
     * @param sortControls
     * @param filterControls
     * @param status
     * @param pageIndex
     * @param pageSize
     * @param isUnread
     * @param getType
     * @param isGetWorksheet
     * @param appId
     * @param viewId
     * @param startTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getCalendarWorkSheetRecordHistory(@Field("access_token") String token,
                                                                       @Field("worksheetId") String worksheetId,
                                                                       @Field("keyWords") String keyWords,
                                                                       @Field("searchType") int searchType,
                                                                       @Field("sortControls") String sortControls,
                                                                       @Field("filterControls") String filterControls,
                                                                       @Field("status") int status,
                                                                       @Field("pageIndex") int pageIndex,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Field("isUnRead") boolean isUnread,
                                                                       @Field("getType") int getType,
                                                                       @Field("isGetWorksheet") boolean isGetWorksheet,
                                                                       @Field("appId") String appId,
                                                                       @Field("viewId") String viewId,
                                                                       @Field("BeginTime") String startTime,
                                                                       @Field("EndTime") String endTime);
    /**
     * 按筛选条件获取记录
     * @param token
     * @param worksheetId
     * @param keyWords
     * @param searchType
     * @param sortControls
     * @param filterControls
     * @param status
     * @param pageIndex
     * @param pageSize
     * @param isUnread
     * @param getType
     * @param isGetWorksheet
     * @param appId
     * @param viewId
     * @param relationWorksheetId
     * @param rowId
     * @param controlId
     * @param keyRegular
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryFilters(@Field("access_token") String token,
                                                                               @Field("worksheetId") String worksheetId,
                                                                               @Field("keyWords") String keyWords,
                                                                               @Field("searchType") int searchType,
                                                                               @Field("sortControls") String sortControls,
                                                                               @Field("filterControls") String filterControls,
                                                                               @Field("status") int status,
                                                                               @Field("pageIndex") int pageIndex,
                                                                               @Field("pageSize") int pageSize,
                                                                               @Field("isUnRead") boolean isUnread,
                                                                               @Field("getType") int getType,
                                                                               @Field("isGetWorksheet") boolean isGetWorksheet,
                                                                               @Field("appId") String appId,
                                                                               @Field("viewId") String viewId,
                                                                               @Field("relationWorksheetId") String relationWorksheetId,
                                                                               @Field("rowId") String rowId,
                                                                               @Field("controlId") String controlId,
                                                                               @Field("KeyRegular") boolean keyRegular);

    /**
     * 新建工作表记录
     *
     * @param token
     * @param workSheetId
     * @param cell
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/AddWorksheetRow")
    Observable<ResponseBody> addWorksheetRow(@Field("access_token") String token,
                                             @Field("worksheetId") String workSheetId,
                                             @Field("receiveControls") String cell,
                                             @Field("projectId") String projectId,
                                             @Field("socketId") String socketId,
                                             @Field("appId") String appId,
                                             @Field("viewId") String viewId,
                                             @Field("BtnId") String btnId,
                                             @Field("BtnWorksheetId") String btnWorksheetId,
                                             @Field("BtnRowId") String btnRowId,
                                             @Field("MasterWorksheetId") String masterRalationWorkseetId,
                                             @Field("MasterRowId") String masterRAlationRowId,
                                             @Field("MasterControlId") String masterAlationControlId);

    /**
     * 新建工作表记录
     *
     * @param token
     * @param workSheetId
     * @param cell
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/AddWorksheetRow")
    Observable<ResponseBody> addWorksheetRow(@Field("access_token") String token,
                                             @Field("worksheetId") String workSheetId,
                                             @Field("receiveControls") String cell,
                                             @Field("projectId") String projectId,
                                             @Field("socketId") String socketId,
                                             @Field("appId") String appId,
                                             @Field("viewId") String viewId,
                                             @Field("BtnId") String btnId,
                                             @Field("BtnWorksheetId") String btnWorksheetId,
                                             @Field("BtnRowId") String btnRowId,
                                             @Field("MasterWorksheetId") String masterRalationWorkseetId,
                                             @Field("MasterRowId") String masterRAlationRowId,
                                             @Field("MasterControlId") String masterAlationControlId,
                                             @Field("PushUniqueId") String pushUniqueId);

    /**
     * Posts an edit to one row. newCell carries the changed cells as a single string the caller
     * has already serialized, and rowId plus worksheetId select the target. instanceId, workId and
     * the three Btn fields are dropped when null. The result is a raw ResponseBody, so the caller
     * must read and close it. Since the Observable is cold, every retry or resubscription posts
     * the edit again.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetRow")
    Observable<ResponseBody> updateWorksheetRow(@Field("access_token") String token,
                                                @Field("worksheetId") String workSheetId,
                                                @Field("rowId") String rowId,
                                                @Field("newCell") String cell,
                                                @Field("socketId") String socketId,
                                                @Field("viewId") String viewId,
                                                @Field("appId") String appId,
                                                @Field("instanceId") String instanceId,
                                                @Field("workId") String workId,
                                                @Field("BtnId") String btnId,
                                                @Field("BtnWorksheetId") String btnWorksheetId,
                                                @Field("BtnRowId") String btnRowId);

    /**
     * Sends the same request as the overload above plus one more form field, PushUniqueId. A call
     * with thirteen arguments reaches this overload and a call with twelve reaches the other. A
     * null pushUniqueId drops the field and produces exactly the twelve-field request.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetRow")
    Observable<ResponseBody> updateWorksheetRow(@Field("access_token") String token,
                                                @Field("worksheetId") String workSheetId,
                                                @Field("rowId") String rowId,
                                                @Field("newCell") String cell,
                                                @Field("socketId") String socketId,
                                                @Field("viewId") String viewId,
                                                @Field("appId") String appId,
                                                @Field("instanceId") String instanceId,
                                                @Field("workId") String workId,
                                                @Field("BtnId") String btnId,
                                                @Field("BtnWorksheetId") String btnWorksheetId,
                                                @Field("BtnRowId") String btnRowId,
                                                @Field("PushUniqueId") String pushUniqueId);

    /**
     * Sends the same path and the same three form fields as editWorkSheetName: access_token,
     * worksheetId and name. The Java parameter named cell is what goes out as name. For equal
     * arguments the two methods therefore produce the same request, but renaming a field in one
     * does not change the other.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetName")
    Observable<Boolean> updateWorkSheetName(@Field("access_token") String token,
                                            @Field("worksheetId") String workSheetId,
                                            @Field("name") String cell);

    /**
     * 新建/更新 视图
     *
     * @param token
     * @param filterId
     * @param name
     * @param type
     * @param worksheetId
     * @param items
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/SaveWorksheetView")
    Observable<WorkSheetView> saveWorksheetView(@Field("access_token") String token,
                                                @Field("viewId") String filterId,
                                                @Field("name") String name,
                                                @Field("sortType") int type,
                                                @Field("worksheetId") String worksheetId,
                                                @Field("controls") String items,
                                                @Field("filters") String filters,
                                                @Field("sortCid") String sort,
                                                @Field("appId") String appId,
                                                @Field("unRead") boolean isOpenReadStatus,
                                                @Field("coverCid") String coverCid,
                                                @Field("isCustomDisplay") boolean isCustomDisplay,
                                                @Field("displayControls") String displayControls,
                                                @Field("viewType") int viewType,
                                                @Field("viewControl") String groupView,
                                                @Field("coverType") int coverType,
                                                @Field("ShowControlName")boolean showControlName,
                                                @Field("MoreSort") String moreSort,
                                                @Field("advancedSetting") String advancedSetting);


    /**
     * 保存筛选收藏夹
     *
     * @param token
     * @param filterId
     * @param name
     * @param type
     * @param worksheetId
     * @param items
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/SaveWorksheetFilter")
    Observable<WorkSheetFilterList> saveWorksheetFilter(@Field("access_token") String token,
                                                        @Field("filterId") String filterId,
                                                        @Field("name") String name,
                                                        @Field("type") int type,
                                                        @Field("worksheetId") String worksheetId,
                                                        @Field("items") String items,
                                                        @Field("appId") String appid);

    /**
     * 删除筛选收藏夹
     *
     * @param token
     * @param filterId
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/DeleteWorksheetFilter")
    Observable<Boolean> deleteWorkSheetFilter(@Field("access_token") String token,
                                              @Field("filterId") String filterId);

    /**
     * 删除视图
     *
     * @param token
     * @param viewId
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/DeleteWorksheetView")
    Observable<Boolean> deleteWorksheetView(@Field("access_token") String token,
                                            @Field("viewId") String viewId,@Field("appId")String appId);

    /**
     * 视图排序
     *
     * @param token
     * @param viewSort
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/SortWorksheetView")
    Observable<Boolean> sortWorksheetView(@Field("access_token") String token,
                                          @Field("viewIds") String viewSort,
                                          @Field("workSheetId") String workSheetId,
                                          @Field("appId") String appId);

    /**
     * 复制视图
     *
     * @param token
     * @param viewId
     * @return
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/CopyWorksheetView")
    Observable<WorkSheetView> copyWorksheetView(@Field("access_token") String token,
                                                @Field("viewId") String viewId,
                                                @Field("appId") String appId);


    /**
     * 彻底删除记录
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/RemoveWorksheetRows")
    Observable<ResultCountEntity> removeWorksheetRowComplete(@Field("access_token") String token,
                                                             @Field("worksheetId") String workSheetId,
                                                             @Field("rowIds") String rowIds,
                                                             @Field("appId") String appId,
                                                             @Field("viewId") String viewId);

    /**
     * 删除记录
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/DeleteWorksheetRows")
    Observable<ResultCountEntity> deleteWorksheetRows(@Field("access_token") String token,
                                                      @Field("worksheetId") String workSheetId,
                                                      @Field("rowIds") String rowIds,
                                                      @Field("socketId") String socketId,
                                                      @Field("viewId") String viewId,
                                                      @Field("appId") String appId);

    /**
     * 恢复记录
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/RestoreWorksheetRows")
    Observable<ResultCountEntity> restoreWorksheetRows(@Field("access_token") String token,
                                                       @Field("worksheetId") String workSheetId,
                                                       @Field("rowIds") String rowIds,
                                                       @Field("socketId") String socketId,
                                                       @Field("appId") String appId,
                                                       @Field("viewId") String viewId);


    /**
     * 获取附件评论列表
     */
    @GET("V1/Discussion/GetAttachmentDiscussions")
    @Headers("Accept: application/json")
    Observable<ArrayList<WorkSheetComment>> getAttachmentDiscussion(@Query("access_token") String token,
                                                                    @Query("sourceid") String sourceId,
                                                                    @Query("pageindex") int pageIndex,
                                                                    @Query("pagesize") int pageSize,
                                                                    @Query("sourcetype") int sourceType);


    /**
     * Posts under V1/Discussion rather than V1/Worksheet. Field names are sent exactly as written,
     * so the id goes out as lowercase discussionid while sourceType keeps its capital T.
     * sourceType is a primitive int, so it is always present in the body, even when it is zero.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Discussion/RemoveDiscussion")
    Observable<Boolean> removeWorkSheetComment(@Field("access_token") String token,
                                               @Field("discussionid") String discussionid,
                                               @Field("sourceType") int sourceType);

    /**
     * Reads one page of discussion entries with GET query parameters. The Java parameter
     * workSheetId is sent as sourceId. isFocus is declared as an int rather than a boolean, so it
     * appears in the URL as decimal text; a value of 1 becomes isFocus=1. The query pairs follow
     * the declaration order: access_token, sourceId, pageIndex, pageSize, isFocus, sourceType.
     */
    @GET("V1/Discussion/GetDiscussionsBySourceId")
    @Headers("Accept: application/json")
    Observable<WorkSheetCommentDataSource> getWorkSheetComment(@Query("access_token") String token,
                                                               @Query("sourceId") String workSheetId,
                                                               @Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("isFocus") int isFocus,
                                                               @Query("sourceType") int sourceType);


    /**
     * 获取工作表分享链接
     */
    @GET("V1/Worksheet/GetWorksheetShareUrl")
    @Headers("Accept: application/json")
    Observable<String> getWorksheetShareUrl(@Query("access_token") String token,
                                            @Query("worksheetId") String workSheetId,
                                            @Query("rowId") String rowId,
                                            @Query("objectType") int objectType,
                                            @Query("appId") String appId,
                                            @Query("viewId") String viewId);


    /**
     * 获取工作项记录
     */
    @GET("V1/Worksheet/GetWorkItem")
    @Headers("Accept: application/json")
    Observable<WorkSheetAndRowIdData> getWorkItem(@Query("access_token") String token,
                                                  @Query("instanceId") String instanceId,
                                                  @Query("workId") String workId);

    /**
     * 获取工作流中的记录详情
     */
    @GET("V1/Worksheet/GetRowById")
    @Headers("Accept: application/json")
    Observable<RowDetailData> getWorkFlowRowById(@Query("access_token") String token,
                                                 @Query("getType") int getType,
                                                 @Query("instanceId") String instanceId,
                                                 @Query("workId") String workId);


    /**
     * Holds eight int constants. The annotation has SOURCE retention, so the compiler discards it,
     * and it is not applied anywhere in this interface; it only serves as a namespace for the
     * constants. Fields declared in an annotation type are implicitly public, static and final, so
     * callers read them as IWorksheetService.GetRowType.Normal and so on. The getType parameters
     * of getRowById, getRowByIdCheckView and getWorkFlowRowById are plain ints, so nothing forces
     * callers to use these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GetRowType {
        /**
         * Value 1, the lowest in the group. The values run 1 through 7 and then jump to 9; no
         * constant equals 8.
         */
        int Normal= 1;
        int DeleteAndUnread=2;
        int Share=3;
        int Download=4;
        int Print=5;
        /**
         * The last two constants before WORKFLOW use upper-case names while the first five use
         * mixed case. Callers must spell each one exactly as declared, since Java names are
         * case-sensitive.
         */
        int FROM_RECYCLE_BIN=6;
        int FROM_SELECT_REL_ROW=7;
        /**
         * Value 9. Because no constant holds 8, a test such as getType > FROM_SELECT_REL_ROW
         * matches only this constant among the listed values.
         */
        int WORKFLOW=9;
    }

    /**
     * 获取记录详情
     */
    @GET("V1/Worksheet/GetRowById")
    @Headers("Accept: application/json")
    Observable<RowDetailData> getRowById(@Query("access_token") String token,
                                         @Query("worksheetId") String worksheetId,
                                         @Query("rowId") String rowId,
                                         @Query("getType") int getType,
                                         @Query("appId") String appId,
                                         @Query("viewId") String viewId);

    /**
     * 获取详情时检测视图权限
     * @param token
     * @param viewId
     * @return
     */
    @GET("V1/Worksheet/GetRowById")
    @Headers("Accept: application/json")
    Observable<RowDetailData> getRowByIdCheckView(@Query("access_token") String token,
                                                  @Query("worksheetId") String worksheetId,
                                                  @Query("rowId") String rowId,
                                                  @Query("getType") int getType,
                                                  @Query("appId") String appId,
                                                  @Query("viewId") String viewId,
                                                  @Query("IsCheckView") boolean isCheckView);

    /**
     * 获取工作表对应的模版信息
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/Worksheet/GetWorksheetControls")
    Observable<WorksheetTemplateEntity> getWorksheetTemplateFiled(@Field("access_token") String token,
                                                                  @Field("worksheetId") String workSheetId);

    /**
     * 获取打印列表
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetPrintList")
    Observable<ArrayList<WorkSheetPrintModel>> getPrintList(@Field("access_token") String token,
                                                            @Field("WorksheetId") String workSheetId,
                                                            @Field("ViewId") String viewId,
                                                            @Field("Type") int type);

    /**
     * 获取打印word在线文档
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("excelapi/ExportWord/GetWordPath")
    Observable<String> getPrintWordPath(@Query("access_token") String token,
                                                      @Body RequestBody requestBody);


    /**
     * 获取模板工作表
     */
    @GET("V1/Worksheet/GetWorksheets")
    @Headers("Accept: application/json")
    Observable<ArrayList<WorkSheetData>> getTemplateWorksheets(@Query("access_token") String token,
                                                               @Query("industryId") String industryId,
                                                               @Query("isTemplate") boolean isTemplate);

    /**
     * 查询字段是否唯一
     **/
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/CheckFieldUnique")
    Observable<CheckControlUnique> checkFieldUnique(@Field("access_token") String token,
                                                    @Field("worksheetId") String workSheetId,
                                                    @Field("controlId") String controlId,
                                                    @Field("controlType") int controlType,
                                                    @Field("controlVaule") String controlVaule);

    /**
     * Posts an edit under V1/AppManage. appId and appSectionId give the app context, workSheetId
     * picks the sheet, and workSheetName, workSheetIcon and describe are separate form fields. Any
     * of these Strings left null is dropped from the body rather than sent as an empty value.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/AppManage/EditWorkSheetInfoForApp")
    Observable<Boolean> editWorkSheetInfoForApp(@Field("access_token") String token,
                                                @Field("appId") String appId,
                                                @Field("appSectionId") String appSectionId,
                                                @Field("workSheetId") String workSheetId,
                                                @Field("workSheetName") String workSheetName,
                                                @Field("workSheetIcon") String workSheetIcon,
                                                @Field("describe") String describe);

    /**
     * Posts under V1/AppManage/RemoveWorkSheetForApp. deleteWorksheet posts worksheetId and appId
     * to V1/Worksheet/DeleteWorksheet; this call also sends appSectionId and targets a different
     * path, so the two requests cannot be swapped for one another.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/AppManage/RemoveWorkSheetForApp")
    Observable<Boolean> removeWorkSheetForApp(@Field("access_token") String token,
                                              @Field("worksheetId") String worksheetId,
                                              @Field("appId") String appId,
                                              @Field("appSectionId") String appSectionId);

    @GET("v1/form/GetFormulaControlValue")
    @Headers("Accept: application/json")
    Observable<ArrayList<FormulaIdValue>> getFormulaControlValue(@Query("access_token") String token,
                                                                  @Query("ControlId") String controlId,
                                                                  @Query("CidValueDic") String cidValueDic);

    /**
     * Posts under v1/PublicWorksheet with the capitalized field names WorksheetId and VisibleType,
     * sent exactly as shown. VisibleType is a primitive int and is always present.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/PublicWorksheet/UpdatePublicWorksheetState")
    Observable<Boolean>  updatePublicWorksheetState(@Field("access_token") String token,
                                                    @Field("WorksheetId") String worksheetId,
                                                    @Field("VisibleType") int visibleType);



    /**
     * Sends an id as a GET query and converts the reply straight into a String. This works only if
     * the Retrofit instance has a converter that can produce a String from the response body.
     */
    @GET("V1/AppManage/GetPageName")
    @Headers("Accept: application/json")
    Observable<String> getPageName(@Query("access_token") String token,
                                   @Query("id") String id);


    /**
     * Lists views. The Java parameter id is sent as worksheetId, and a null appId is left out of
     * the query string.
     */
    @GET("V1/Worksheet/GetWorksheetViews")
    @Headers("Accept: application/json")
    Observable<ArrayList<WorkSheetView>> getWorkSheetViews(@Query("access_token") String token,
                                                           @Query("worksheetId") String id,
                                                           @Query("appId") String appId);

    /**
     * Lists saved filters. The query name here is WorksheetId with a capital W, while
     * getWorkSheetViews sends worksheetId; each is sent exactly as written.
     */
    @GET("V1/Worksheet/GetWorksheetFilters")
    @Headers("Accept: application/json")
    Observable<ArrayList<WorkSheetFilterList>> getWorkSheetFilters(@Query("access_token") String token,
                                                                    @Query("WorksheetId") String id);

    /**
     * Pages through logs. The query pairs follow the declaration order, so pageSize 20 and
     * pageIndex 2 produce access_token, worksheetId, pageSize=20, pageIndex=2 and then rowId.
     * rowId appears only when it is non-null.
     */
    @GET("V1/Worksheet/GetLogs")
    @Headers("Accept: application/json")
    Observable<ArrayList<WorkSheetLog>> getWorkSheetLogs(@Query("access_token") String token,
                                                                   @Query("worksheetId") String worksheetId,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("pageIndex") int pageIndex,
                                                                   @Query("rowId") String rowId);

    /**
     * The path begins with a slash, so Retrofit resolves it against the host root and drops any
     * path the base URL carries. With a base URL whose path is /api/, this request goes to
     * /report/custom/getPage on the same host, not to /api/report/custom/getPage. The V1 paths,
     * which have no leading slash, stay under the base path.
     */
    @GET("/report/custom/getPage")
    @Headers("Accept: application/json")
    Observable<CustomPageData> getCustomPageList(@Query("access_token") String token,
                                                                   @Query("appId") String appId);

    @Headers("Accept: application/json")
    @POST("/report/custom/updatePage")
    Observable<Boolean> updatePage(@Query("access_token") String token,
                                   @Body RequestBody requestBody);

    /**
     * Reads a view's permission data. The query names AppId, WorksheetId and ViewId are
     * capitalized and sent exactly so. getViewFieldPermission below uses lower-camel worksheetId,
     * appId and viewId instead.
     */
    @GET("V1/Worksheet/GetViewPermission")
    @Headers("Accept: application/json")
    Observable<WorkSheetViewPermissionData> getWorkSheetViewPermission(@Query("access_token") String token,
                                                                       @Query("AppId") String appId,
                                                                       @Query("WorksheetId") String id,
                                                                       @Query("ViewId") String viewId);

    /**
     * Returns a list of per-field entries for a view. The Java parameter id is sent as
     * worksheetId, and a null appId or viewId is left out of the URL.
     */
    @GET("V1/Worksheet/GetViewFieldPermission")
    @Headers("Accept: application/json")
    Observable<ArrayList<WorkSheetControlPermission>> getViewFieldPermission(@Query("access_token") String token,
                                                             @Query("worksheetId") String id,
                                                             @Query("appId") String appId,
                                                             @Query("viewId") String viewId);

    /**
     * Posts entityName for a worksheet together with the project, whose field is spelled projectID
     * with an upper-case D; the Java parameter is projectId.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateEntityName")
    Observable<Boolean> updateEntityName(@Field("access_token") String token,
                                         @Field("worksheetId") String workSheetId,
                                         @Field("entityName") String entityName,
                                         @Field("projectID") String projectId);

    /**
     * Posts a full control set in one form. Controls and FormControls are strings the caller has
     * already serialized. Version is an int and AppVersion a String, sent as two separate fields.
     * The Java uniqueId goes out as UniqueParam and appversion as AppVersion. IsCreateNew is a
     * primitive boolean, so it always appears as true or false and cannot be dropped the way null
     * strings are.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/worksheet/SaveWorksheetControls")
    Observable<Boolean> saveTemplate(@Field("access_token") String token,
                                     @Field("ProjectId") String projectId,
                                     @Field("SourceId") String sourceId,
                                     @Field("SourceType") int sourceType,
                                     @Field("TemplateId") String templateId,
                                     @Field("Version") int version,
                                     @Field("Controls") String controls,
                                     @Field("FormControls") String formControls,
                                     @Field("IsCreateNew") boolean isCreateNew,
                                     @Field("UniqueParam") String uniqueId,
                                     @Field("TemplateName") String templateName,
                                     @Field("AppVersion") String appversion);

    /**
     * 获取工作表自定义按钮
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/Worksheet/GetWorksheetBtns")
    Observable<ArrayList<WorkSheetRowBtn>> getWorksheetBtns(@Field("access_token") String token,
                                                        @Field("appId") String appId,
                                                        @Field("worksheetId") String workSheetId,
                                                        @Field("viewId") String viewId,
                                                        @Field("rowId") String rowId);

    /**
     * Sends only the token, with no paging parameters, and converts the reply into an ArrayList of
     * IndustryEntity.
     */
    @GET("V1/Worksheet/GetIndustrys")
    @Headers("Accept: application/json")
    Observable<ArrayList<IndustryEntity>> getWorksheetIndustry(@Query("access_token") String token);

    /**
     * Sends a share id as a query to a path under V2, the only V2 path in this interface, and
     * converts the reply into WorkSheetShareIds.
     */
    @GET("V2/Worksheet/GetShareInfoByShareId")
    @Headers("Accept: application/json")
    Observable<WorkSheetShareIds> getShareInfoByShareId(@Query("access_token") String token,
                                                        @Query("shareId") String shareId);

    /**
     * Reads one page with a GET for the given worksheet, row and control. The reply uses the same
     * WorkSheetRecordHistoryEntity type as the GetFilterRows calls, so the same handling code can
     * consume either. A null keyWords is omitted.
     */
    @GET("V1/Worksheet/GetRowRelationRows")
    @Headers("Accept: application/json")
    Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(@Query("access_token") String token,
                                                                @Query("worksheetId") String workSheetId,
                                                                @Query("rowId") String rowId,
                                                                @Query("controlId") String controlId,
                                                                @Query("pageIndex") int pageIndex,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("isGetWorksheet") boolean isGetWorksheet,
                                                                @Query("keyWords") String keyWords);

    /**
     * rowIds is a single String, so the caller joins or serializes the ids beforehand. Retrofit
     * then percent-encodes the whole string into the query.
     */
    @GET("V1/Worksheet/GetRowsByIds")
    @Headers("Accept: application/json")
    Observable<WorkSheetRecordHistoryEntity> getRowsByIds(@Query("access_token") String token,
                                                          @Query("worksheetId") String workSheetId,
                                                          @Query("rowIds") String rowIds);

    @GET
    @Headers("Accept: application/json")
    Observable<ResponseBody> getBaiduToken(@Url String url, @Query("grant_type") String type,
                                           @Query("client_id") String clintId,
                                           @Query("client_secret") String secret);

    /**
     * Posts rowIds as one String and converts the reply into CopyRowResult. Like every cold
     * Observable here, subscribing twice sends two copy requests.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/CopyWorksheetRow")
    Observable<CopyRowResult> copyWorkSheetRow(@Field("access_token") String token,
                                               @Field("worksheetId") String worksheetId,
                                               @Field("rowIds") String rowIds);

    /**
     * A GET with workSheetId and ownerId whose reply is converted into a boxed Integer. The
     * configured converter must be able to produce an Integer from the response body.
     */
    @GET("V1/Worksheet/GetRowCountByOwnerID")
    @Headers("Accept: application/json")
    Observable<Integer> getOwnRowCount(@Query("access_token") String token,
                                       @Query("workSheetId") String workSheetId,
                                       @Query("ownerId") String ownerId);

    /**
     * Posts rowIds as one pre-joined String together with ownerId. viewId and appId are dropped
     * when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetRowsOwner")
    Observable<Boolean> updateWorksheetRowsOwner(@Field("access_token") String token,
                                                 @Field("worksheetId") String workSheetId,
                                                 @Field("rowIds") String rowIds,
                                                 @Field("ownerId") String ownerId,
                                                 @Field("viewId") String viewId,
                                                 @Field("appId") String appId);

    /**
     * Posts oldOwnerId and newOwnerId as separate fields for a whole worksheet. Unlike
     * updateWorksheetRowsOwner, it sends no rowIds, viewId or appId.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetAllRowOwner")
    Observable<Boolean> updateWorkSheetAllRowOwner(@Field("access_token") String token,
                                                 @Field("worksheetId") String workSheetId,
                                                 @Field("oldOwnerId") String oldOwnerId,
                                                 @Field("newOwnerId") String newOwnerId);

    /**
     * CollectionId and CollectionIds are distinct form fields, and Options is a String the caller
     * has already serialized. Colorful and EnableScore are primitive booleans that always go out
     * as true or false. The Java parameter names here match the wire names, capitals included.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/SaveOptionsCollection")
    Observable<Boolean> saveOptionCollection(@Field("access_token") String token,
                                             @Field("CollectionId") String CollectionId,
                                             @Field("CollectionIds") String CollectionIds,
                                             @Field("AppId") String AppId,
                                             @Field("WorksheetId") String WorksheetId,
                                             @Field("Options") String Options,
                                             @Field("Name") String Name,
                                             @Field("Colorful") boolean Colorful,
                                             @Field("EnableScore") boolean EnableScore);

    /**
     * Posts rowIds as one String for the control controlId on the row rowId. isAdd is a primitive
     * boolean, so it is always sent as true or false. viewId, appId, instanceId and workId are
     * dropped when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateRowRelationRows")
    Observable<Boolean> updateRowRelationRows(@Field("access_token") String token,
                                              @Field("worksheetId") String workSheetId,
                                              @Field("rowId") String rowId,
                                              @Field("controlId") String controlId,
                                              @Field("isAdd") boolean isAdd,
                                              @Field("rowIds") String rowIds,
                                              @Field("viewId") String viewId,
                                              @Field("appId") String appId,
                                              @Field("instanceId") String instanceId,
                                              @Field("workId") String workId);

    /**
     * Posts TitleName and TitleGuideText. The Java parameter titlePanceHolder is what carries
     * TitleGuideText.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateRowTitle")
    Observable<Boolean> updateRowTitle(@Field("access_token") String token,
                                              @Field("worksheetId") String workSheetId,
                                              @Field("TitleName") String titleName,
                                              @Field("TitleGuideText") String titlePanceHolder);

    /**
     * Posts to UpdateWorksheetRows, a different path from UpdateWorksheetRow. It sends one cell
     * string for all the ids in rowIds under the field name cell, whereas updateWorksheetRow names
     * its field newCell.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetRows")
    Observable<Boolean> updateWorksheetRows(@Field("access_token") String token,
                                            @Field("worksheetId") String workSheetId,
                                            @Field("rowIds") String rowIds,
                                            @Field("viewId") String viewId,
                                            @Field("appId") String appId,
                                            @Field("cell") String cell);

    /**
     * Uses a host-root path like getCustomPageList. appType is an int and isOwner a boolean, so
     * both are always in the query, while a null appId is dropped. With pageIndex 1 and pageSize
     * 10, the URL ends with pageIndex=1&pageSize=10.
     */
    @GET("/report/report/list")
    @Headers("Accept: application/json")
    Observable<WorkSheetReportListData> getWorkSheetReportList(@Query("access_token") String token,
                                                       @Query("appId") String appId,
                                                       @Query("appType") int appType,
                                                       @Query("isOwner") boolean isOwner,
                                                       @Query("pageIndex") int pageIndex,
                                                       @Query("pageSize") int pageSize);

    /**
     * Posts a raw body to /report/report/get. Because a Content-Type header is declared, Retrofit
     * sends application/json regardless of the media type the RequestBody was built with.
     * access_token goes in the query string.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/report/report/get")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetail(@Query("access_token") String token,
                                                               @Body RequestBody requestBody);

    /**
     * Posts to the same /report/report/get path as getWorkSheetReportDetail, but form-encoded.
     * access_token goes in the body instead of the query, and the settings are separate fields.
     * rangeType and particleSizeType are ints and always sent, while filterRangeId and rangeValue
     * are dropped when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/report/report/get")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilter(@Field("access_token") String token,
                                                                     @Field("reportId") String reportId,
                                                                     @Field("filterRangeId") String filterRangeId,
                                                                     @Field("rangeType") int rangeType,
                                                                     @Field("rangeValue") String rangeValue,
                                                                     @Field("particleSizeType") int particleSizeType);

    /**
     * Posts rowIds as one String that the caller builds. The reply is converted into a Boolean by
     * the converter the Retrofit instance was built with.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/BatchRead")
    Observable<Boolean> batchReadRows(@Field("access_token") String token,
                                      @Field("worksheetId") String workSheetId,
                                      @Field("rowIds") String rowIds);

    /**
     * 获取字段规则
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetControlRules")
    Observable<List<WorkSheetControlRule>> getControlRules(@Field("access_token") String token,
                                                           @Field("worksheetId") String worksheetId,
                                                           @Field("type") int type);
}
