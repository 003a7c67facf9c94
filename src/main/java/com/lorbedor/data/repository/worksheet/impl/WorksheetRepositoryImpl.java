/*
 * Repository that fronts the worksheet, role and discussion network services. Most methods read
 * the session token from the injected GlobalEntity, pass it with their arguments to a service
 * proxy obtained from ApiServiceProxy, and return that service's rx Observable. The record and row
 * fetches add a map step that gives a blank title control a caller-supplied default name. The
 * detail and template fetches add a map step that strips controls whose ids are in a fixed
 * system-field set. setWorksheetInfo runs synchronously and mutates a WorkSheetDetail in place: it
 * sorts members into role lists and derives the current user's permission type. getPrintWordPath
 * builds its JSON request body itself.
 */
package com.lorbedor.data.repository.worksheet.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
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
import com.lorbedor.data.model.net.worksheet.WorksheetMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.discussion.IDiscussionService;
import com.lorbedor.data.net.role.IRoleService;
import com.lorbedor.data.net.worksheet.IWorksheetService;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds no state beyond its two injected collaborators. Every request reads the token afresh, and
 * this class caches no results.
 */
public class WorksheetRepositoryImpl implements IWorksheetRepository {

    // 访问服务器工具类
    private ApiServiceProxy mApiServiceProxy;
    /**
     * Supplies the access token for each request. It also supplies the current user id, which
     * setWorksheetInfo compares against member contact ids.
     */
    private GlobalEntity mGlobalEntity;

    /**
     * Constructor injection through javax.inject. Both collaborators are kept for the lifetime of
     * the repository.
     */
    @Inject
    public WorksheetRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = serviceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Asks the proxy for the worksheet service on every call instead of holding a reference.
     * Whatever getProxy returns is used as is.
     */
    private IWorksheetService getService() {
        return mApiServiceProxy.getProxy(IWorksheetService.class);
    }

    /**
     * Same lookup pattern as getService, but for the discussion service. The method is public, so
     * it hands the proxy to callers outside this class.
     */
    public IDiscussionService getDiscussionService(){
        return mApiServiceProxy.getProxy(IDiscussionService.class);
    }

    /**
     * Forwards all filters unchanged. The token is passed first, as in every worksheet-service
     * call here.
     */
    @Override
    public Observable<ArrayList<WorkSheetData>> getWorkSheets(String worksheetId, boolean getTemplate, String keywords, String projectId, boolean isTemplate) {
        return getService().getWorkSheets(getToken(),worksheetId,getTemplate,keywords,projectId,isTemplate);
    }

    @Override
    public Observable<ArrayList<WorkSheetData>> getTemplateWorksheets(String industryId) {
        // The final argument is fixed to true, so this method always requests the template form of
        // the list, filtered by industry.
        return getService().getTemplateWorksheets(getToken(),industryId,true);
    }

    @Override
    public Observable<ArrayList<IndustryEntity>> getWorksheetIndustry() {
        return getService().getWorksheetIndustry(getToken());
    }

    @Override
    public Observable<ArrayList<WorkSheet>> getLastUseWorksheet(int pageSize) {
        // pageSize goes to the server unchanged. No bound or default is applied here.
        return getService().getLastUseWorksheet(getToken(), pageSize);
    }

    @Override
    public Observable<ArrayList<WorkSheet>> getTopWorkSheets() {
        return getService().getTopWorkSheets(getToken());
    }

    @Override
    public Observable<WorkSheet> addWorkSheet(String name, String projectId, int sourceType, String sourceId) {
        // sourceType and sourceId are forwarded unchanged. The created worksheet comes back as the
        // Observable's value.
        return getService().addWorkSheet(getToken(),name,projectId,sourceType,sourceId);
    }

    /**
     * titleDefaultName is never sent to the server; it is used only by the map step below. All
     * other arguments are forwarded in the same order.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String keyWords,
                                                                              int searchType, String sortControls, String filterControls,
                                                                              final String titleDefaultName, int status,
                                                                              int pageIndex, int pageSize, boolean isUnRead,
                                                                              int getType, boolean isGetWorksheet,
                                                                              String appId, String viewId) {
        return getService().getWorkSheetRecordHistory(
                getToken(),
                worksheetId,
                keyWords,
                searchType,
                sortControls,
                filterControls,
                status,
                pageIndex,
                pageSize,
                isUnRead,
                getType,
                isGetWorksheet,
                appId,
                viewId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // A response without a template or without a controls list passes through
                        // unchanged. The emitted entity itself is not null-checked, so a null
                        // emission would throw inside map and reach the subscriber as an error.
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null){
                            for (WorksheetTemplateControl control : workSheetRecordHistoryEntity.mTemplates.mControls){
                                // Renames only the first control that has mAttribute 1 and an
                                // empty or null name, then stops. For example, with controls [A
                                // attr 0 "", B attr 1 "Name", C attr 1 "", D attr 1 ""], A is
                                // skipped for its attribute and B for its name. C gets the
                                // default, and the break leaves D blank. No emptiness check is
                                // made on titleDefaultName here, so a null default writes null.
                                if (control.mAttribute == 1 && TextUtils.isEmpty(control.mControlName)){
                                    control.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }

    /**
     * Calendar variant: it adds begin and end to the request. Its post-processing of the title
     * control is the same as in the other record-history fetches.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getCalendarWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, final String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, boolean isGetWorksheet, String appId, String viewId, String begin, String end) {
        return getService().getCalendarWorkSheetRecordHistory(
                getToken(),
                worksheetId,
                keyWords,
                searchType,
                sortControls,
                filterControls,
                status,
                pageIndex,
                pageSize,
                isUnRead,
                getType,
                isGetWorksheet,
                appId,
                viewId,
                begin,
                end)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null){
                            for (WorksheetTemplateControl control : workSheetRecordHistoryEntity.mTemplates.mControls){
                                if (control.mAttribute == 1 && TextUtils.isEmpty(control.mControlName)){
                                    control.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }

    /**
     * Overload that also sends relationWorkId. The title-default map step is the same as in the
     * first overload.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String keyWords,
                                                                              int searchType, String sortControls, String filterControls,
                                                                              final String titleDefaultName, int status, int pageIndex,
                                                                              int pageSize, boolean isUnRead, int getType, boolean isGetWorksheet,
                                                                              String appId, String viewId, String relationWorkId) {
        return getService().getWorkSheetRecordHistory(getToken(),worksheetId,keyWords,searchType,sortControls,filterControls,status,pageIndex,pageSize,isUnRead,getType,isGetWorksheet,appId,viewId,relationWorkId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null){
                            for (WorksheetTemplateControl control : workSheetRecordHistoryEntity.mTemplates.mControls){
                                if (control.mAttribute == 1 && TextUtils.isEmpty(control.mControlName)){
                                    control.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }

    /**
     * Despite sharing the getWorkSheetRecordHistory name, this overload calls the layer endpoint
     * and forwards layer, kanbanKey, controlId and relationWorksheetId.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, final String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, boolean isGetWorksheet, String appId, String viewId, int layer, String kanbanKey, String controlId, String relationWorksheetId) {
        return getService().getWorkSheetRecordLayerHistory(
                getToken(),worksheetId,keyWords,searchType,sortControls,filterControls,status,pageIndex,pageSize,isUnRead,getType,isGetWorksheet,appId,viewId,layer,kanbanKey,controlId,relationWorksheetId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null){
                            for (WorksheetTemplateControl control : workSheetRecordHistoryEntity.mTemplates.mControls){
                                if (control.mAttribute == 1 && TextUtils.isEmpty(control.mControlName)){
                                    control.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }
    /**
     * Stage variant: it sends relationWorksheetId and kanbanKey to the stage endpoint. The emitted
     * entity gets the same first-blank-title rename.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetStageRecordHistory(String worksheetId, String keyWords,
                                                                              int searchType, String sortControls, String filterControls,
                                                                              final String titleDefaultName, int status, int pageIndex,
                                                                              int pageSize, boolean isUnRead, int getType, boolean isGetWorksheet,
                                                                              String appId, String viewId, String relationWorksheetId, String kanbanKey) {
        return getService().getWorkSheetStageRecordHistory(getToken(),worksheetId,keyWords,searchType,sortControls,filterControls,status,pageIndex,pageSize,isUnRead,getType,isGetWorksheet,appId,viewId,relationWorksheetId,kanbanKey)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null){
                            for (WorksheetTemplateControl control : workSheetRecordHistoryEntity.mTemplates.mControls){
                                if (control.mAttribute == 1 && TextUtils.isEmpty(control.mControlName)){
                                    control.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }
    /**
     * Filter variant: it adds relationWorksheetId, rowId, controlId and the KeyRegular flag. As in
     * the other fetches, titleDefaultName stays local to the map step.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryFilters(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, final String titleDefaultName, int status, int pageIndex, int pageSize, boolean isUnRead, int getType, boolean isGetWorksheet, String appId, String viewId, String relationWorksheetId, String rowId, String controlId, boolean KeyRegular) {
        return getService().getWorkSheetRecordHistoryFilters(
                getToken(),
                worksheetId,
                keyWords,
                searchType,
                sortControls,
                filterControls,
                status,
                pageIndex,
                pageSize,
                isUnRead,
                getType,
                isGetWorksheet,
                appId,
                viewId,
                relationWorksheetId,
                rowId,
                controlId,KeyRegular)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null){
                            for (WorksheetTemplateControl control : workSheetRecordHistoryEntity.mTemplates.mControls){
                                if (control.mAttribute == 1 && TextUtils.isEmpty(control.mControlName)){
                                    control.mControlName = titleDefaultName;
                                    break;
                                }
                            }
                        }
                        return workSheetRecordHistoryEntity;
                    }
                });
    }

    @Override
    public Observable<Boolean> editWorksheetTop(String worksheetId, boolean isTop) {
        // The pin flag goes straight through. The Boolean result is whatever the service emits.
        return getService().editWorksheetTop(getToken(),worksheetId,isTop);
    }

    /**
     * The final service argument is fixed to true. The map step only strips system controls from
     * the template. Filling member lists and permission type is left to setWorksheetInfo, which
     * callers invoke on the emitted detail.
     */
    @Override
    public Observable<WorkSheetDetail> getWorkSheetDetailInfo(String worksheetId, boolean getTemplate, final String titleDefaultName, final String appId, boolean getViews) {
        return getService().getWorkSheetDetailInfo(getToken(),worksheetId,getTemplate, appId, getViews,true)
                .map(new Func1<WorkSheetDetail, WorkSheetDetail>() {
                    @Override
                    public WorkSheetDetail call(WorkSheetDetail workSheetDetail) {
                        // The template null check matters because removeSystemControls
                        // dereferences its argument without checking it.
                        if (workSheetDetail.template != null && workSheetDetail.template.mControls != null){
                            removeSystemControls(workSheetDetail.template);
                        }
                        return workSheetDetail;
                    }
                });
    }

    /**
     * Returns true only for exact, case-sensitive matches of the four literals. For example,
     * "ctime" gives true, "CTime" gives false, and null gives false because equals on a literal
     * never matches null.
     */
    public static boolean checkIsSystemFiled(String filedName){
        boolean isSys = "caid".equals(filedName) ||
                "ownerid".equals(filedName) ||
                "ctime".equals(filedName) ||
                "utime".equals(filedName);

        return isSys;
    }

    /**
     * For each contact that came from the other origin list, removes the first entry with the same
     * contactId from mAdminMembers. setWorksheetInfo calls this after every admin insertion, so an
     * id seen in both origins ends up only in mAdminMembersFromApk, whatever the order the entries
     * arrive in. Each contactId in mAdminMembersFromApk is dereferenced and must be non-null.
     */
    private void clearSameAdmins(WorkSheetDetail workSheetDetail) {
        for (Contact contact : workSheetDetail.mAdminMembersFromApk) {
            Iterator<Contact> iterator = workSheetDetail.mAdminMembers.iterator();
            while (iterator.hasNext()){
                Contact apkMember = iterator.next();
                // The break removes at most one copy per outer contact per call. Because the
                // method runs again after each later insertion, further duplicates are removed on
                // those runs.
                if (contact.contactId.equals(apkMember.contactId)){
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Mirror of clearSameAdmins for normal members. An id in mApkMembers is removed from
     * mNormalMembers, so a contact listed under both origins stays only in mApkMembers. Each outer
     * contactId must be non-null.
     */
    private void clearSameMembers(WorkSheetDetail workSheetDetail) {
        for (Contact contact : workSheetDetail.mApkMembers) {
            Iterator<Contact> iterator = workSheetDetail.mNormalMembers.iterator();
            while (iterator.hasNext()){
                Contact normalMember = iterator.next();
                if (contact.contactId.equals(normalMember.contactId)){
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Mutates the detail in place and only ever appends to its lists, so calling it twice on the
     * same detail duplicates entries. It is meant to run once per fetched detail. mChargeAccount
     * is dereferenced unchecked and must be present unless the early return fires.
     */
    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail, String titleDefaultName) {
        // A null detail or a result code of 4 leaves the object untouched, including mInWorksheet,
        // the member lists and mPermissionType.
        if (workSheetDetail == null || workSheetDetail.mResultCode == 4) return;
        // mInWorksheet becomes true if the user is the charge account or appears anywhere in
        // member. The member scan ignores status, so an inactive entry also counts. It is never
        // set to false here, so any prior value stays.
        if (TextUtils.equals(workSheetDetail.mChargeAccount.contactId, mGlobalEntity.getCurUserId())) {
            workSheetDetail.mInWorksheet = true;
        }
        else if (workSheetDetail.member != null && !workSheetDetail.member.isEmpty()) {
            for (WorksheetMember member : workSheetDetail.member) {
                if (TextUtils.equals(member.account.contactId, mGlobalEntity.getCurUserId())) {
                    workSheetDetail.mInWorksheet = true;
                    break;
                }
            }
        }

        // Unlike the record-history fetches, this title default is applied only when
        // titleDefaultName is non-empty. The same first-blank title control rule holds.
        if (!TextUtils.isEmpty(titleDefaultName) && workSheetDetail.template != null && workSheetDetail.template.mControls != null){
            for (WorksheetTemplateControl control : workSheetDetail.template.mControls){
                if (control.mAttribute == 1 && TextUtils.isEmpty(control.mControlName)){
                    control.mControlName = titleDefaultName;
                    break;
                }
            }
        }

        // The charge account is always first in mAllMembers. Member accounts are appended after it
        // without deduplication, so a charge account also listed in member appears twice.
        workSheetDetail.mAllMembers.add(workSheetDetail.mChargeAccount);
        boolean isFindSelf = false;
        // The charge account gets permission type 1. Setting isFindSelf then stops any member
        // entry for the same user from overwriting it.
        if (TextUtils.equals(mGlobalEntity.getCurUserId(), workSheetDetail.mChargeAccount.contactId)){
            // 负责人
            workSheetDetail.mPermissionType = 1;
            isFindSelf = true;
        }
        if (workSheetDetail.member != null){
            // Every entry, active or not, goes into mAllMembers. Only entries with status 1 are
            // sorted into role lists and flagged as admin or member.
            for (WorksheetMember item : workSheetDetail.member) {
                workSheetDetail.mAllMembers.add(item.account);
                if(item.status == 1){
                    // Role type 2 marks an admin, 3 a member and 5 a notice recipient. Any other
                    // role type is recorded only in mAllMembers.
                    switch (item.roleType) {
                        case 2:
                            item.account.isAdmin = true;
                            // An origin type other than 0 or 2 still sets isAdmin but places the
                            // account in neither admin list. The dedup pass runs anyway.
                            if(item.originType == 0){
                                workSheetDetail.mAdminMembers.add(item.account);
                            }else if(item.originType == 2){
                                workSheetDetail.mAdminMembersFromApk.add(item.account);
                            }
                            clearSameAdmins(workSheetDetail);
                            break;
                        case 3:
                            item.account.isMember = true;
                            // The same origin split as for admins applies. Accounts with origin
                            // type 0 go to mNormalMembers and those with 2 go to mApkMembers, and
                            // clearSameMembers then removes cross-origin duplicates.
                            if(item.originType == 0){
                                workSheetDetail.mNormalMembers.add(item.account);
                            }else if(item.originType == 2){
                                workSheetDetail.mApkMembers.add(item.account);
                            }
                            clearSameMembers(workSheetDetail);
                            break;
                        case 5:
                            workSheetDetail.mNoticeMembers.add(item.account);
                            break;
                    }
                    // Only the user's first active entry counts. A role type of 2, 3 or 5 is
                    // copied into mPermissionType, while any other role type leaves
                    // mPermissionType as it was but still sets isFindSelf. For example, an active
                    // entry with role type 4 freezes the earlier value, and later entries with
                    // role type 2 are ignored.
                    if(!isFindSelf && (TextUtils.equals(item.account.contactId, mGlobalEntity.getCurUserId()))){
                        if(item.roleType == 2 || item.roleType == 3 || item.roleType == 5){
                            workSheetDetail.mPermissionType = item.roleType;
                        }
                        isFindSelf = true;
                    }
                }else{
                    // Before the current user has been found, an entry of the current user whose
                    // status is not 1 writes 100 into mPermissionType. A later active entry for the same user
                    // overwrites it, but an inactive entry after the user was found does not.
                    if(!isFindSelf && TextUtils.equals(item.account.contactId, mGlobalEntity.getCurUserId())){
                        workSheetDetail.mPermissionType = 100;
                    }
                    // Inactive entries with role type 3 are collected as pending applicants. Other
                    // inactive role types appear only in mAllMembers, and no inactive entry gets
                    // the isAdmin or isMember flag.
                    switch (item.roleType) {
                        case 3:
                        workSheetDetail.mApplyMembers.add(item.account);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public Observable<Boolean> editWorkSheetBtnName(String worksheetId, String btnName) {
        return getService().editWorkSheetBtnName(getToken(),worksheetId,btnName);
    }

    @Override
    public Observable<Boolean> editWorkSheetNoticeAccount(String worksheetId, String noticeAccountIds, boolean isAdd) {
        // noticeAccountIds is sent as one string. isAdd chooses between adding and removing on the
        // server side of this call.
        return getService().editWorkSheetNoticeAccount(getToken(),worksheetId,noticeAccountIds,isAdd);
    }

    @Override
    public Observable<Boolean> editWorkSheetDec(String worksheetId, String desc) {
        return getService().editWorkSheetDec(getToken(),worksheetId,desc);
    }

    @Override
    public Observable<Boolean> editWorkSheetName(String worksheetId, String name) {
        return getService().editWorkSheetName(getToken(),worksheetId,name);
    }

    @Override
    public Observable<Boolean> editWorksheetChargeAccount(String worksheetId, String chargerId) {
        return getService().editWorksheetChargeAccount(getToken(),worksheetId,chargerId);
    }

    /**
     * The copy options are forwarded as flags. cells, appId and appSectionId are passed through
     * unchanged.
     */
    @Override
    public Observable<Boolean> copyWorkSheet(String name, String projectId, String worksheetId, String chargeId, boolean isCopyBtnName, boolean isCopyDesc, boolean isCopyRows, String cells, String appId, String appSectionId) {
        return getService().copyWorkSheet(getToken(),name,projectId,worksheetId,chargeId,isCopyBtnName,isCopyDesc,isCopyRows,cells,appId,appSectionId);
    }

    /**
     * Returns the raw ResponseBody rather than a typed model, so the caller parses the created
     * row. The button and master-record ids are forwarded unchanged.
     */
    @Override
    public Observable<ResponseBody> addWorksheetRow(String worksheetId, String cells, String projectId, String socketId, String appId, String viewId, String BtnId, String BtnWorksheetId, String BtnRowId, String masterWorksheetId, String masterRowId, String masterControlId) {
        return getService().addWorksheetRow(getToken(),worksheetId, cells, projectId, socketId, appId,viewId, BtnId, BtnWorksheetId,BtnRowId,masterWorksheetId,masterRowId,masterControlId);
    }

    /**
     * Same as the previous overload, with uniqueId appended as the last service argument.
     */
    @Override
    public Observable<ResponseBody> addWorksheetRow(String worksheetId, String cells, String projectId, String socketId, String appId, String viewId, String BtnId, String BtnWorksheetId, String BtnRowId, String masterWorksheetId, String masterRowId, String masterControlId, String uniqueId) {
        return getService().addWorksheetRow(getToken(),worksheetId, cells, projectId, socketId, appId,viewId, BtnId, BtnWorksheetId,BtnRowId,masterWorksheetId,masterRowId,masterControlId,uniqueId);
    }

    @Override
    public Observable<WorkSheetCommentDataSource> getWorkSheetComment(String sourceId, int pageIndex, int pageSize, int isFocus, int sourceType) {
        // isFocus is an int, not a boolean, and is forwarded unchanged along with the paging
        // values.
        return getService().getWorkSheetComment(this.getToken(),sourceId,pageIndex,pageSize,isFocus,sourceType);
    }

    @Override
    public Observable<ResultCountEntity> restoreWorksheetRows(String worksheetId, String rowIds, String socketId, String appId, String viewId) {
        // rowIds is a single string holding the ids to restore. The server reports its result as a
        // ResultCountEntity.
        return getService().restoreWorksheetRows(getToken(), worksheetId, rowIds, socketId, appId, viewId);
    }

    @Override
    public Observable<ResultCountEntity> removeWorksheetRowComplete(String worksheetId, String rowIds, String appId, String viewId) {
        return getService().removeWorksheetRowComplete(getToken(), worksheetId,rowIds,appId, viewId);
    }

    @Override
    public Observable<Boolean> batchReadRows(String worksheetId, String rowIds) {
        return getService().batchReadRows(getToken(), worksheetId, rowIds);
    }

    /**
     * Note the argument order viewId then appId. It matches the service call here but differs from
     * removeWorksheetRowComplete, which passes appId first.
     */
    @Override
    public Observable<ResultCountEntity> deleteWorksheetRows(String worksheetId, String rowIds, String socketId, String viewId, String appId) {
        return getService().deleteWorksheetRows(getToken(), worksheetId, rowIds, socketId, viewId, appId);
    }

    @Override
    public Observable<CopyRowResult> copyWorkSheetRow(String worksheetId, String rowIds) {
        // The copied-row outcome comes back as a CopyRowResult and is not post-processed.
        return getService().copyWorkSheetRow(getToken(),worksheetId,rowIds);
    }

    /**
     * Read at the moment a repository method runs. The string passed to the service is the token
     * current then, so a later token change affects only calls made afterwards.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }


    @Override
    public Observable<Boolean> removeWorkSheetComment(String discussionId, int sourceType) {
        // Uses this.getToken(), which is the same token source as the unqualified calls.
        return getService().removeWorkSheetComment(this.getToken(),discussionId,sourceType);
    }

    @Override
    public Observable<WorksheetTemplateEntity> getWorksheetTemplateFiled(String templateId) {
        // A null template entity and one without controls pass through unchanged. Otherwise,
        // system-field controls are removed before emission.
        return getService().getWorksheetTemplateFiled(this.getToken(),templateId)
                .map(new Func1<WorksheetTemplateEntity, WorksheetTemplateEntity>() {
                    @Override
                    public WorksheetTemplateEntity call(WorksheetTemplateEntity worksheetTemplateEntity) {
                        if (worksheetTemplateEntity != null && worksheetTemplateEntity.mControls != null){
                            removeSystemControls(worksheetTemplateEntity);
                        }
                        return worksheetTemplateEntity;
                    }
                });
    }

    /**
     * Removes controls whose mControlId is one of the system fields, using the iterator so that
     * removal during the scan does not throw ConcurrentModificationException. For example, ids
     * [caid, name, utime] leave [name]. Null entries are kept. The list must support
     * Iterator.remove, or an UnsupportedOperationException is thrown.
     */
    private void removeSystemControls(WorksheetTemplateEntity worksheetTemplateEntity){
        if (worksheetTemplateEntity.mControls != null){
            Iterator<WorksheetTemplateControl> iterator = worksheetTemplateEntity.mControls.iterator();
            while (iterator.hasNext()){
                WorksheetTemplateControl control = iterator.next();
                if (control != null && checkIsSystemFiled(control.mControlId)){
                    iterator.remove();
                }
            }
        }
    }
    @Override
    public Observable<ArrayList<SummaryRole>> getEntitySummaryRole(int entityType, String entityId) {
        // Role queries go through the role service proxy but use the same session token as the
        // worksheet calls.
        return getRoleService().getEntitySummaryRole(getToken(),entityType,entityId);
    }

    @Override
    public Observable<ArrayList<Integer>> getRolePermissions(String roleId, String entityId, int entityType) {
        return getRoleService().getRolePermissions(getToken(),roleId,entityId,entityType);
    }

    @Override
    public Observable<WorkSheetMember> getPageUserIds(String entityId, int entityType, String roleId, int pageSize, int pageIndex) {
        return getRoleService().getPageUserIds(getToken(), entityId, entityType, roleId, pageSize, pageIndex);
    }

    @Override
    public Observable<ArrayList<Contact>> getPageUserDetail(int EntityType, String EntityId, String Roleid, int PageSize, int PageIndex, int Status, int OriginType, String OriginId) {
        // The paging and origin filters are forwarded in the caller's order after the token.
        return getRoleService().getPageUserDetail(getToken(),EntityType, EntityId,Roleid, PageSize, PageIndex,Status ,OriginType,OriginId);
    }

    @Override
    public Observable<Boolean> addUserToEntityRoleBatch(String roleId, String entityId, int entityType,int userRoleStatus , String userScopeIds, int userScopeType) {
        // userScopeIds is a single string, and userScopeType tells the server how to read it.
        return getRoleService().addUserToEntityRoleBatch(getToken(), roleId,entityId, entityType, userRoleStatus,userScopeIds ,userScopeType);
    }

    @Override
    public Observable<Boolean> removeUserRoleFromEntity(String entityId, String roleId, String userScopeId) {
        return getRoleService().removeUserRoleFromEntity(getToken(), entityId,roleId,userScopeId);
    }

    @Override
    public Observable<ArrayList<Integer>> getUserEntityPermission(String entityId, String entityType) {
        // entityType is a String here, unlike the int used by the other role calls. It is
        // forwarded unchanged.
        return getRoleService().getUserEntityPermission(getToken(),entityId,entityType);
    }

    @Override
    public Observable<Boolean> saveTemplateFiled(String projectId, String worksheetId, String templateId, int sourceType, int version, String templateName, String controls, String appVersion) {
        // Three service parameters are fixed to "[]", false and an empty string, and callers
        // cannot set them. templateId is also passed after sourceType, not in the caller's order.
        return getService().saveTemplate(this.getToken(), projectId,worksheetId,sourceType,templateId,version,controls,"[]",false,"",templateName,appVersion);
    }

    @Override
    public Observable<RowDetailData> getRowById(final String worksheetId, String rowId, int getType, final String titleDefaultName,String appId,String viewId) {
        // The map step sets titleName from the first control with mAttribute 1. Its name is
        // defaulted only when that name is blank and titleDefaultName is non-empty.
        return getService().getRowById(this.getToken(), worksheetId, rowId,getType,appId,viewId)
                .map(new Func1<RowDetailData, RowDetailData>() {
                    @Override
                    public RowDetailData call(RowDetailData rowDetailData) {
                        if (rowDetailData.receiveControls != null){
                            for (WorksheetTemplateControl control : rowDetailData.receiveControls){
                                // Unlike the record-history fetches, this stops at the first
                                // attribute-1 control even if it already has a name. For example,
                                // with [X attr 1 "Title" value "Q3", Y attr 1 ""], titleName
                                // becomes "Q3" and Y is never touched. With no attribute-1
                                // control, titleName is left as received.
                                if (control.mAttribute == 1){
                                    if (TextUtils.isEmpty(control.mControlName) && !TextUtils.isEmpty(titleDefaultName)){
                                        control.mControlName = titleDefaultName;
                                    }
                                    rowDetailData.titleName = control.value;
                                    break;
                                }
                            }
                        }
                        return rowDetailData;
                    }
                });
    }
    @Override
    public Observable<RowDetailData> getRowByIdCheck(final String worksheetId, String rowId, int getType, final String titleDefaultName,String appId,String viewId,boolean IsCheckView) {
        // Same title derivation as getRowById, but it calls the view-checking endpoint and
        // forwards the IsCheckView flag.
        return getService().getRowByIdCheckView(this.getToken(), worksheetId, rowId,getType,appId,viewId,IsCheckView)
                .map(new Func1<RowDetailData, RowDetailData>() {
                    @Override
                    public RowDetailData call(RowDetailData rowDetailData) {
                        if (rowDetailData.receiveControls != null){
                            for (WorksheetTemplateControl control : rowDetailData.receiveControls){
                                if (control.mAttribute == 1){
                                    if (TextUtils.isEmpty(control.mControlName) && !TextUtils.isEmpty(titleDefaultName)){
                                        control.mControlName = titleDefaultName;
                                    }
                                    rowDetailData.titleName = control.value;
                                    break;
                                }
                            }
                        }
                        return rowDetailData;
                    }
                });
    }


    @Override
    public Observable<RowDetailData> getWorkFlowRowById(int getType, String instanceId, String workId) {
        // No map step, so titleName and control names arrive exactly as the server sent them.
        return getService().getWorkFlowRowById(this.getToken(), getType,instanceId,workId);
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getRowsByIds(final String workSheetId, String rowIds) {
        // Forwards the id list without post-processing. Blank title controls are not defaulted
        // here, unlike the record-history fetches.
        return getService().getRowsByIds(this.getToken(), workSheetId, rowIds);
    }

    @Override
    public Observable<ArrayList<WorkSheetComment>> getAttachmentDiscussion(String sourceId,int pageIndex, int pageSize,int sourceType) {
        // Paging and sourceType go through unchanged. Each discussion comes back as a
        // WorkSheetComment.
        return getService().getAttachmentDiscussion(this.getToken(), sourceId,pageIndex,pageSize,sourceType);
    }

    @Override
    public Observable<Boolean> editWorksheetShareRange(String workSheetId,int shareRange) {
        return getService().editWorksheetShareRange(this.getToken(), workSheetId,shareRange);
    }

    @Override
    public Observable<Boolean> deleteWorksheet(String worksheetId, String appId) {
        return getService().deleteWorksheet(this.getToken(), worksheetId,appId);
    }

    @Override
    public Observable<String> getWorksheetShareUrl(String worksheetId, String rowId, int objectType, String appId, String viewId) {
        // objectType, appId and viewId are forwarded unchanged. The share link is returned as a
        // plain String.
        return getService().getWorksheetShareUrl(this.getToken(), worksheetId,rowId,objectType, appId, viewId);
    }

    @Override
    public Observable<Boolean> editRolePermission(String roleId, String roleName, String entityId, String permissionIds) {
        // permissionIds is one string sent to the role service along with the new role name.
        return getRoleService().editRolePermission(getToken(), roleId,roleName,entityId,permissionIds);
    }

    @Override
    public Observable<ArrayList<WorkSheetLog>> getWorkSheetLogs(String worksheetId, int pageSize, int pageIndex, String rowId) {
        // rowId is passed with the worksheet id and paging values. The log list is returned as the
        // server sends it.
        return getService().getWorkSheetLogs(getToken(),worksheetId,pageSize,pageIndex,rowId);
    }

    @Override
    public Observable<ResponseBody> updateWorksheetRow(String worksheetId, String rowId, String newCell, String socketId, String viewId, String appId, String instanceId, String workId, String BtnId, String BtnWorksheetId, String BtnRowId) {
        // Like addWorksheetRow, this returns the raw ResponseBody. instanceId and workId sit
        // between appId and the button ids.
        return getService().updateWorksheetRow(getToken(),worksheetId,rowId,newCell,socketId, viewId,appId, instanceId, workId,BtnId,BtnWorksheetId,BtnRowId);
    }

    @Override
    public Observable<ResponseBody> updateWorksheetRow(String worksheetId, String rowId, String newCell, String socketId, String viewId, String appId, String instanceId, String workId, String BtnId, String BtnWorksheetId, String BtnRowId, String uniqueId) {
        // Same as the previous overload, with uniqueId appended last.
        return getService().updateWorksheetRow(getToken(),worksheetId,rowId,newCell,socketId, viewId,appId, instanceId, workId,BtnId,BtnWorksheetId,BtnRowId,uniqueId);
    }

    @Override
    public Observable<Boolean> updateWorkSheetAllRowOwner(String worksheetId, String oldOwnerId, String newOwnerId) {
        return getService().updateWorkSheetAllRowOwner(getToken(), worksheetId,oldOwnerId,newOwnerId);
    }

    @Override
    public Observable<Integer> getOwnRowCount(String worksheetId, String ownerId) {
        // The count comes straight from the service as an Integer.
        return getService().getOwnRowCount(getToken(), worksheetId,ownerId);
    }

    @Override
    public Observable<Boolean> updateRowTitle(String worksheetId, String titleName, String titleHint) {
        return getService().updateRowTitle(getToken(), worksheetId,titleName,titleHint);
    }

    @Override
    public Observable<Boolean> updateWorksheetRowsOwner(String worksheetId, String rowIds, String ownerId, String viewId, String appId) {
        return getService().updateWorksheetRowsOwner(getToken(),worksheetId,rowIds,ownerId,viewId,appId);
    }

    /**
     * Looked up on each call, in the same way as getService.
     */
    private IRoleService getRoleService(){
        return mApiServiceProxy.getProxy(IRoleService.class);
    }

    @Override
    public Observable<Boolean> updateEntityName(String worksheetId, String entityName, String projectID) {
        return getService().updateEntityName(getToken(), worksheetId,entityName,projectID);
    }

    @Override
    public Observable<Boolean> updateWorkSheetName(String worksheetId, String name) {
        return getService().updateWorkSheetName(getToken(), worksheetId,name);
    }

    @Override
    public Observable<WorkSheetShareIds> getShareInfoByShareId(String shareId) {
        return getService().getShareInfoByShareId(getToken(), shareId);
    }

    @Override
    public Observable<Boolean> editUserRoleStatus(String entityId, String accountId, String roleId) {
        // Forwards entity, account and role ids to the role service in that order.
        return getRoleService().editUserRoleStatus(getToken(),entityId,accountId,roleId);
    }

    @Override
    public Observable<Boolean> refuseJoinWorksheet(String entityId, String accountId) {
        return getRoleService().refuseJoinWorksheet(getToken(), entityId,accountId);
    }

    @Override
    public Observable<Boolean> editWorksheetRowShareRange(String worksheetId, String rowId, int shareRange) {
        // Row-level counterpart of editWorksheetShareRange. The share range is an int code
        // forwarded unchanged.
        return getService().editWorksheetRowShareRange(getToken(),worksheetId,rowId,shareRange);
    }

    @Override
    public Observable<Boolean> applyJoinWorksheet(String worksheetId) {
        return getService().applyJoinWorksheet(getToken(), worksheetId);
    }

    @Override
    public Observable<ArrayList<FormulaIdValue>> getFormulaControlValue(String controlId, String cidValueDic) {
        // cidValueDic is a single pre-serialised string, and the computed values come back as
        // FormulaIdValue entries.
        return getService().getFormulaControlValue(getToken(),controlId,cidValueDic);
    }

    @Override
    public Observable<WorkSheetReportListData> getWorkSheetReportList(String appId, boolean isOwner, int pageIndex, int pageSize) {
        // A fixed 1 is inserted after appId, so callers cannot change that parameter.
        return getService().getWorkSheetReportList(getToken(), appId, 1,isOwner, pageIndex,pageSize);
    }

    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilter(String reportId, String filterRangeId, int rangeType, String rangeValue, int particleSizeType) {
        return getService().getWorkSheetReportDetailFilter(getToken(),reportId, filterRangeId,rangeType,rangeValue,particleSizeType);
    }

    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetail(RequestBody body) {
        // The caller builds the whole request body, and this method adds only the token.
        return getService().getWorkSheetReportDetail(getToken(),body);
    }

    @Override
    public Observable<ArrayList<WorkSheetFilterList>> getWorkSheetFilters(String WorksheetId) {
        return getService().getWorkSheetFilters(this.getToken(), WorksheetId);
    }

    @Override
    public Observable<Boolean> deleteWorkSheetFilter(String filterId) {
        return getService().deleteWorkSheetFilter(this.getToken(), filterId);
    }

    @Override
    public Observable<WorkSheetFilterList> saveWorksheetFilter(String filterId, String name, int type, String worksheetId, String items, String appId) {
        // filterId, type and items are forwarded unchanged. The saved filter comes back as the
        // Observable's value.
        return getService().saveWorksheetFilter(getToken(),filterId,name,type,worksheetId,items,appId);
    }

    @Override
    public Observable<ArrayList<WorkSheetView>> getWorkSheetViews(String worksheetId,String appId) {
        return getService().getWorkSheetViews(this.getToken(), worksheetId,appId);
    }

    @Override
    public Observable<Boolean> editWorkSheetInfoForApp(String appId, String appSectionId, String workSheetId, String workSheetName, String workSheetIcon, String describe) {
        return getService().editWorkSheetInfoForApp(this.getToken(),appId,appSectionId,workSheetId,workSheetName,workSheetIcon,describe);
    }

    @Override
    public Observable<Boolean> sortWorksheetView(String viewIds, String workSheetId, String appId) {
        return getService().sortWorksheetView(this.getToken(),viewIds,workSheetId,appId);
    }

    @Override
    public Observable<Boolean> deleteWorksheetView(String viewId, String appId) {
        return getService().deleteWorksheetView(this.getToken(),viewId,appId);
    }

    @Override
    public Observable<WorkSheetView> saveWorksheetView(String viewId, String name, int sortType, String worksheetId, String hideControlIds, String filters, String sortCid, String appId, boolean unRead, String coverCid, boolean isCustomDisplay, String displayControls, int viewType, String viewControl, int coverType, boolean showControlName, String moreSort, String advancedSetting) {
        // All eighteen view settings are forwarded positionally. Reordering parameters here or in
        // the service interface would silently mismatch fields of the same type.
        return getService().saveWorksheetView(this.getToken(),viewId,name,sortType,worksheetId,hideControlIds,filters,sortCid,appId,unRead,coverCid,isCustomDisplay,displayControls,viewType,viewControl,coverType,showControlName,moreSort,advancedSetting);
    }

    @Override
    public Observable<WorkSheetView> copyWorksheetView(String viewId, String appId) {
        return getService().copyWorksheetView(this.getToken(),viewId,appId);
    }

    @Override
    public Observable<Boolean> removeWorkSheetForApp(String worksheetId, String appId, String appSectionId) {
        return getService().removeWorkSheetForApp(this.getToken(),worksheetId,appId,appSectionId);
    }

    @Override
    public Observable<ArrayList<WorkSheetControlPermission>> getViewFieldPermission(String worksheetId, String appId, String viewId) {
        return getService().getViewFieldPermission(this.getToken(),worksheetId,appId,viewId);
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(String worksheetId, String rowId, String controlId, int pageIndex, int pageSize, boolean isGetWorksheet, String keyWords) {
        // keyWords is passed last, after isGetWorksheet. No title post-processing is applied to
        // the related rows.
        return getService().getRowRelationRows(this.getToken(),worksheetId,rowId,controlId,pageIndex,pageSize,isGetWorksheet, keyWords);
    }

    @Override
    public Observable<Boolean> updateRowRelationRows(String worksheetId, String rowId, String controlId, boolean isAdd, String rowIds, String viewId, String appId, String instanceId, String workId) {
        // isAdd chooses whether rowIds are attached to or detached from the relation control.
        return getService().updateRowRelationRows(getToken(), worksheetId,rowId,controlId ,isAdd,rowIds, viewId, appId, instanceId,workId);
    }

    @Override
    public Observable<CheckControlUnique> checkFieldUnique(String worksheetId, String controlId, int controlType, String controlVaule) {
        // controlType and the value go to the server, which does the uniqueness check and returns
        // it as CheckControlUnique.
        return getService().checkFieldUnique(getToken(), worksheetId,controlId,controlType,controlVaule);
    }

    @Override
    public Observable<Boolean> updateWorksheetRows(String worksheetId, String rowIds, String viewId, String appId, String cell) {
        // A single cell payload is applied to every id in rowIds by the server call.
        return getService().updateWorksheetRows(getToken(), worksheetId,rowIds,viewId,appId,cell);
    }

    @Override
    public Observable<ResponseBody> getBaiduToken(String url, String client_id, String client_secret) {
        // Unlike the other request methods here, this sends no session token. It calls the
        // caller-supplied url with the fixed grant type client_credentials, the OAuth 2.0
        // client-credentials grant, and returns the raw body for the caller to parse.
        return getService().getBaiduToken(url,"client_credentials",client_id,client_secret);
    }

    @Override
    public Observable<WorkSheetAndRowIdData> getWorkItem(String instanceId, String workId) {
        return getService().getWorkItem(this.getToken(),instanceId,workId);
    }

    @Override
    public Observable<ArrayList<WorkSheetRowBtn>> getWorksheetBtns(String appId, String workSheetId, String viewId, String rowId) {
        // rowId is forwarded so that the server can scope the buttons it lists to that row.
        return getService().getWorksheetBtns(this.getToken(),appId,workSheetId,viewId,rowId);
    }

    @Override
    public Observable<Boolean> updatePublicWorksheetState(String WorksheetId, int VisibleType) {
        // VisibleType is an int code forwarded unchanged.
        return getService().updatePublicWorksheetState(this.getToken(),WorksheetId,VisibleType);
    }

    @Override
    public Observable<List<WorkSheetControlRule>> getControlRules(String worksheetId, int type) {
        // The rule type is forwarded as an int. The list comes back as a java.util.List rather
        // than an ArrayList.
        return getService().getControlRules(this.getToken(),worksheetId,type);
    }

    @Override
    public Observable<CustomPageData> getCustomPageList(String appId){
        return getService().getCustomPageList(this.getToken(),appId);
    }

    @Override
    public Observable<Boolean> updatePage(RequestBody body) {
        // Like getWorkSheetReportDetail, the caller supplies the full body.
        return getService().updatePage(getToken(), body);
    }

    @Override
    public Observable<String> getPageName(String pageId) {
        return getService().getPageName(getToken(), pageId);
    }


    @Override
    public Observable<WorkSheetViewPermissionData> getWorkSheetViewPermission(String appId, String worksheetId, String viewId) {
        // appId, worksheetId and viewId are forwarded in that order.
        return getService().getWorkSheetViewPermission(getToken(), appId,worksheetId,viewId);
    }

    @Override
    public Observable<ArrayList<WorkSheetPrintModel>> getPrintList(String WorksheetId, String viewId,int type) {
        return getService().getPrintList(getToken(),WorksheetId,viewId,type);
    }

    @Override
    public Observable<String> getPrintWordPath(String modelId, String accountId, String appId, String worksheetId, String rowId, String projectId, String viewId) {
        // The body duplicates the token as access_token, and the token is also passed separately
        // as the first service argument. With Android's org.json, putting a null value removes the
        // key, so null ids are simply left out of the JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", getToken());
            jsonObject.put("id", modelId);
            jsonObject.put("accountId",accountId);
            jsonObject.put("appId",appId);
            jsonObject.put("worksheetId", worksheetId);
            jsonObject.put("rowId", rowId);
            jsonObject.put("projectId",projectId);
            jsonObject.put("viewId",viewId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is serialised once with a JSON content type and UTF-8 charset before the
        // service call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        return getService().getPrintWordPath(getToken(),body);
    }

    @Override
    public Observable<Boolean> saveOptionCollection(String CollectionId , String CollectionIds  , String AppId , String WorksheetId , String Options , String Name , boolean Colorful , boolean EnableScore) {
        // The option-collection fields are forwarded positionally. Colorful and EnableScore are
        // the only flags.
        return getService().saveOptionCollection(getToken(), CollectionId ,  CollectionIds   , AppId , WorksheetId , Options , Name , Colorful , EnableScore);
    }


}
