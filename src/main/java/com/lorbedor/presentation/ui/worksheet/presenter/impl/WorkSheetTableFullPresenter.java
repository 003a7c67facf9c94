/*
 * Presenter for the full-table worksheet screen: it loads worksheet records in pages of 20,
 * fetches field permissions for a view, loads and creates saved filters, and submits edited row
 * cells, passing every result back to the attached view. All data access goes through the injected
 * WorksheetViewData, and each Rx chain is composed with bindToDestroyEvent. The pageIndex field is
 * the only state kept between calls: a first-page request resets it to 1 and each load-more
 * request advances it, so load-more depends on an earlier first-page load. Record pages pass
 * through generateRecordTemplate before the view sees them. updateRow turns the chosen controls
 * into typed upload cells, posts them, and on success broadcasts the row on the event bus.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.WorkSheetSignature;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetTableFullView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * T is bound to IWorkSheetTableFullView so that mView offers the render, load and message
 * callbacks used below.
 */
public class WorkSheetTableFullPresenter<T extends IWorkSheetTableFullView> extends BasePresenter<T> implements IWorkSheetTableFullPresenter {
    /**
     * Source of every request; it is set once in the constructor and shared by all methods.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * 1-based number of the last record page requested. getWorkSheetRecordHistory sets it to 1,
     * getMoreData increments it, and a failed load-more steps it back.
     */
    private int pageIndex;

    public WorkSheetTableFullPresenter(WorksheetViewData workSheetViewData){
        this.mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getViewFieldPermission(String worksheetId, String appId, String viewId) {
        // Uses the plain common transformer, which takes no dialog flag, and only forwards a
        // successful result; failures go to SimpleSubscriber's default handling.
        mWorkSheetViewData.getViewFieldPermission(worksheetId, appId, viewId)
                .compose(RxUtil.<ArrayList<WorkSheetControlPermission>>common(mView))
                .compose(this.<ArrayList<WorkSheetControlPermission>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetControlPermission>>(){
                    @Override
                    public void onNext(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
                        mView.renderWorksheetFiledPermission(workSheetControlPermissions);
                    }
                });
    }

    @Override
    public void getWorkSheetRecordHistory(final String worksheetId, final String keyWords, final int searchType, final int status,
                                          final String sortControls, final String filterControls, boolean isUnread, final boolean isLoadMore, final int getType,
                                          final String appId, final String viewId ,final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView,final WorksheetTemplateEntity template) {
        // Load-more goes to a separate path that keeps pageIndex rising and skips the loading
        // view; every other call restarts from page 1.
        if(isLoadMore){
            getMoreData(worksheetId, keyWords, searchType, status, sortControls, filterControls, isUnread, getType, appId, viewId, mControlPermissions, workSheetView, template);
        }
        else {
            pageIndex = 1;
            // Page size 20 here must match the size() == 20 test in onNext, which decides whether
            // another page may exist. The localized title and "unnamed" strings are passed as
            // default labels.
            mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, pageIndex, 20, isUnread, getType, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView)
                    .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                    .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                    .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            // Replaces the raw rows with entities generated from the caller's
                            // template, status, permissions and view, so the list passed to
                            // loadData is the generated one.
                            generateRecordTemplate(workSheetRecordHistoryEntity, template, status, mControlPermissions, workSheetView);
                            // Sheet details are optional in the response; the name and info are
                            // only updated when they are present.
                            if (workSheetRecordHistoryEntity.mWorkSheetDetail != null) {
                                mView.setWorksheetInfo(workSheetRecordHistoryEntity.mWorkSheetDetail);
                                mView.updateEntityName(workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname);
                            }
                            // A full page of 20 rows means more may follow, so 20 rows gives
                            // hasMore true and 7 rows gives false. The last argument is always
                            // true on this branch because isLoadMore is false here, which tells
                            // the view to replace its rows rather than append.
                            mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount,workSheetRecordHistoryEntity.mRecordListEntities.size() == 20,!isLoadMore);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Only first-page failures reach the view; load-more failures are
                            // handled by rolling back the page counter instead.
                            mView.showError(e);
                        }
                    });
        }
    }

    /**
     * Fetches the next page. It calls an overload that takes a false flag in place of the
     * permission list, while permissions are still applied afterwards by generateRecordTemplate.
     */
    private void getMoreData(final String worksheetId,final String keyWords,final int  searchType,final int status,
                             final String sortControls,final String filterControls,boolean isUnread, final int getType,
                             final String appId, final String viewId ,final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView,final WorksheetTemplateEntity template){
        // The page number is captured before the request, so the error handler can tell whether
        // pageIndex has moved on since then.
        final int page = ++pageIndex;
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId,keyWords,searchType,sortControls,filterControls,getString(R.string.title),status,pageIndex,20,isUnread,getType,getString(R.string.unnamed),false,appId,viewId,workSheetView)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>(){
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        generateRecordTemplate(workSheetRecordHistoryEntity, template,status, mControlPermissions, workSheetView);
                        // An empty page is passed to the view as well, so it is told that no
                        // more rows exist.
                        if(workSheetRecordHistoryEntity.mRecordListEntities != null){
                            // The last argument is false, so the view appends these rows to the
                            // ones it already has.
                            mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities,workSheetRecordHistoryEntity.mCount,workSheetRecordHistoryEntity.mRecordListEntities.size() == 20,false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls the counter back only if no other request has changed it. For
                        // example, pageIndex 2 becomes 3 and the request fails, so it returns to 2
                        // and the next load-more asks for page 3 again. If a refresh has meanwhile
                        // reset it to 1, then 1 != 3 and it is left alone.
                        if (pageIndex == page) pageIndex--;
                    }
                });
    }

    /**
     * Shared by both paging paths. It attaches the template to the response, has generatedEntity
     * fill a new list from it, and then overwrites mRecordListEntities with that list, so callers
     * read the generated rows rather than the raw ones.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity template, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView worksheetView){
        workSheetRecordHistoryEntity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
        // Both boolean flags are false for history pages; addRecord passes true for the first one.
        mWorkSheetViewData.generatedEntity(entities, workSheetRecordHistoryEntity, status, getString(R.string.unnamed), false, mControlPermissions, worksheetView,false);
        workSheetRecordHistoryEntity.mRecordListEntities = entities;
    }


    @Override
    public void getWorkSheetFilters(String worksheetId,final boolean isHandGet) {
        // Convenience overload that never triggers the filter-list refresh.
        getWorkSheetFilters(worksheetId,isHandGet,false);
    }
    @Override
    public void getWorkSheetFilters(String worksheetId,final boolean isHandGet,final boolean refreshList) {
        mWorkSheetViewData.getWorkSheetFilters(worksheetId)
                .compose(isHandGet ? RxUtil.<ArrayList<WorkSheetFilterList>>commonWithDialog(mView) : RxUtil.<ArrayList<WorkSheetFilterList>>common(mView))
                .compose(this.<ArrayList<WorkSheetFilterList>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>(){
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
                        if(workSheetFilterLists != null){
                            mView.renderWorkSheetFilters(workSheetFilterLists);
                        }
                        // The filter dialog opens after a user-triggered fetch even when the
                        // returned list is null, and in that case it shows whatever filters were
                        // rendered before.
                        if(isHandGet)
                            mView.showFilterDialog();
                        if(refreshList)
                            mView.refreshFilterList();
                    }
                });
    }

    /**
     * Saves a new filter. The items are first normalised by WorkSheetCustomFilterUtil with the
     * same Gson instance that then serialises them, and the resulting JSON goes to
     * saveWorksheetFilter together with the name, type, source and app.
     */
    @Override
    public void createFilter(String name, ArrayList<WorkSheetFilterItem> workSheetFilterItems, int type, String sourceId, String appId) {
        Gson gson = new Gson();
        ArrayList<WorkSheetFilterItem> items = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(workSheetFilterItems, gson);
        String json = gson.toJson(items);
        mWorkSheetViewData.saveWorksheetFilter("",name,type,sourceId,json,appId)
                .compose(RxUtil.<WorkSheetFilterList>commonWithDialog(mView))
                .compose(this.<WorkSheetFilterList>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList workSheetFilterList) {
                        if(workSheetFilterList != null){
                            mView.createFilterSuccess(workSheetFilterList);
                        }
                    }
                });
    }


    /**
     * Submits the controls at the given positions of lists as one update for rowId. If
     * workSheetRowBtn is non-null, the same request also carries that button's ids so the server
     * can link the update to the button's action. On success, every control in lists is broadcast
     * through EventUpdateRow.
     */
    @Override
    public void updateRow(final String worksheetId, final String rowId,final ArrayList<WorksheetTemplateControl> lists, final ArrayList<Integer> updatePosLists, final String viewid,final String appId,final String instanceId,final String workId, final WorkflowDetailActivity.OnWorkSheetRowSubmitListener onWorkSheetRowSubmitListener, final WorkSheetRowBtn workSheetRowBtn) {
        // One upload bean per selected control, built in the order of updatePosLists.
        final ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        final ArrayList<WorksheetTemplateControl> updateControls = new ArrayList<>();
        Gson gson = new Gson();
        // Each position is matched by scanning lists. Out-of-range positions add nothing, and a
        // repeated position adds the same control twice.
        for (Integer pos : updatePosLists) {
            for(int i = 0;i < lists.size();i++){
                // The Integer is unboxed, so this compares numeric values rather than object
                // identity.
                if(pos == i){
                    WorksheetTemplateControl item = lists.get(i);
                    updateControls.add(item);
                    WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
                    bean.controlid = item.mControlId;
                    bean.controlname = item.mControlName;
                    bean.type = item.mType;
                    // The value sent depends on the control type. Types not listed here send
                    // item.value unchanged.
                    switch (item.mType) {
                        case 19:
                        case 23:
                        case 24:
                            // These types send the stored cityId instead of the displayed value.
                            bean.value = item.cityId;
                            break;
                        case 42:
                            // Only the key of the first parsed upload info is sent, wrapped in a
                            // WorkSheetSignature. If parsing fails or the list is empty,
                            // bean.value is left unset.
                            ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
                            try {
                                infos = gson.fromJson(item.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {}.getType());
                                if (infos != null && infos.size() > 0) {
                                    AttachmentUploadInfo info = infos.get(0);
                                    String key = info.key;
                                    WorkSheetSignature worksheetControlSignature = new WorkSheetSignature();
                                    worksheetControlSignature.bucket = 4;
                                    worksheetControlSignature.key = key;
                                    bean.value = gson.toJson(worksheetControlSignature);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        // Attachments: the JSON list of upload infos is split into newly added
                        // knowledge nodes and ordinary files, and both lists are then packed into
                        // one WorkSheetUploadJson.
                        case 14://附件
                            ArrayList<AttachmentUploadInfo> mUploadInfos = new ArrayList<>();
                            try {
                                // A parse failure is swallowed and leaves the empty list; a null
                                // result from Gson is handled by the null check below.
                                mUploadInfos = gson.fromJson(item.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {}.getType());
                            } catch (Exception e) {}
                            WorkSheetUploadJson json = new WorkSheetUploadJson();
                            ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                            ArrayList<WorkSheetKnowledage> worksheetKnowledages = new ArrayList<>();
                            if (mUploadInfos != null) {
                                for (AttachmentUploadInfo info : mUploadInfos) {
                                    // Each item is stamped with the position indexOf finds for it
                                    // in the parsed list, which both output lists carry as their
                                    // index.
                                    info.index = mUploadInfos.indexOf(info);
                                    if (info.isKnowledge && info.isNewAddNode) {// 新添加的知识类型
                                        WorkSheetKnowledage worksheetKnowledage = new WorkSheetKnowledage();
                                        worksheetKnowledage.isUpload = true;
                                        worksheetKnowledage.fileID = info.nodeId;
                                        worksheetKnowledage.refId = info.nodeId;
                                        worksheetKnowledage.originalFileName = info.originalFileName;
                                        if (!TextUtils.isEmpty(info.ext)) {
                                            // Extensions always get a leading dot: "pdf" becomes
                                            // ".pdf" and ".pdf" stays as it is.
                                            worksheetKnowledage.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                        }
                                        worksheetKnowledage.fileSize = info.size;
                                        worksheetKnowledage.allowDown = info.allowDown;
                                        worksheetKnowledage.viewUrl = info.viewUrl;
                                        worksheetKnowledage.isEdit = info.isEdit;
                                        worksheetKnowledage.index = info.index;
                                        worksheetKnowledages.add(worksheetKnowledage);
                                    } else {
                                        WorkSheetAttachments attachment = new WorkSheetAttachments();
                                        attachment.fileID = info.fileID;
                                        attachment.fileSize = info.size;
                                        attachment.serverName = info.server;
                                        attachment.filePath = info.filePath;
                                        attachment.fileName = info.filename;
                                        attachment.originalFileName = info.originalFileName;
                                        attachment.index = info.index;
                                        if (!TextUtils.isEmpty(info.ext)) {
                                            attachment.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                        }
                                        // The storage key is split into a directory path and a
                                        // bare file name.
                                        if (!TextUtils.isEmpty(info.key)) {
                                            String keys[] = info.key.split("/");
                                            // Every segment containing "-" overwrites the result,
                                            // so the last such segment wins. Example: key
                                            // "doc/x1/ab-cd.png" with ext "png" gives filePath
                                            // "/doc/x1/", fileName and originalFileName "ab-cd",
                                            // and key "doc/x1/ab-cd".
                                            for (String key : keys) {
                                                if (key.contains("-")) {
                                                    // indexOf finds the segment's first occurrence in
                                                    // the whole key, and everything before it becomes
                                                    // the path.
                                                    int lastIndex = info.key.indexOf(key);
                                                    attachment.filePath = "/" + (info.key.substring(0, lastIndex));
                                                    if (TextUtils.isEmpty(attachment.fileExt) && !TextUtils.isEmpty(attachment.originalFileName)) {
                                                        attachment.fileExt = FileUtil.getFileExtensionWithSeparator(attachment.originalFileName);
                                                    }
                                                    // If fileExt is still empty here, the segment is kept
                                                    // as it is; the guard at 268 fills it from the
                                                    // original name first.
                                                    if (!TextUtils.isEmpty(attachment.fileExt) && key.contains(attachment.fileExt)) {
                                                        key = key.replace(attachment.fileExt, "");
                                                    }
                                                    attachment.fileName = key;
                                                    attachment.originalFileName = attachment.fileName;
                                                }
                                            }
                                            // The extension is removed from the full key in the
                                            // same way as from the file name, because the name and
                                            // extension travel in separate fields.
                                            attachment.key = !TextUtils.isEmpty(attachment.fileExt) && info.key.contains(attachment.fileExt) ? info.key.replace(attachment.fileExt, "") : info.key;
                                        }
                                        // The name from the upload info is kept here, since
                                        // originalFileName may have been replaced by the parsed
                                        // segment above.
                                        attachment.oldOriginalFileName = info.originalFileName;
                                        // Files that already have a fileID count as existing,
                                        // edited attachments.
                                        attachment.isEdit = !TextUtils.isEmpty(attachment.fileID);
                                        attachment.allowDown = info.allowDown;
                                        attachments.add(attachment);
                                    }
                                }
                            }
                            // With no files of either kind the cell is sent as an empty string
                            // rather than an empty JSON object.
                            if (attachments.isEmpty() && worksheetKnowledages.isEmpty()) {
                                bean.value = "";
                            } else {
                                json.attachments = attachments;
                                json.knowledgeAtts = worksheetKnowledages;
                                bean.value = gson.toJson(json);
                            }
                            break;
                        case 15://日期
                        case 16://日期
                            // Dates are read in "yyyy-MM-dd HH:mm" and reformatted by
                            // DateUtil.getChinaDateStr.
                            if (TextUtils.isEmpty(item.value)) {
                                bean.value = "";
                            } else {
                                bean.value = DateUtil.getChinaDateStr(DateUtil.getDate(item.value, "yyyy-MM-dd HH:mm"));
                                // The converted string is written back into the caller's control,
                                // so the clones broadcast after success carry the same value that
                                // was sent.
                                item.value = bean.value;
                            }
                            break;
                        case 17://日期
                        case 18://时间
                            if (TextUtils.isEmpty(item.value)) {
                                bean.value = "";
                            } else {
                                // The value is a JSON array of start and end strings. This parse
                                // has no try block, so malformed JSON propagates out of updateRow
                                // before any request is made.
                                ArrayList<String> lists1 = gson.fromJson(item.value, new TypeToken<List<String>>() {
                                }.getType());
                                if (lists1 != null && lists1.size() != 0) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("[");
                                    String start = "";
                                    String end = "";
                                    if (!TextUtils.isEmpty(lists1.get(0)))
                                        start = DateUtil.getChinaDateStr(DateUtil.getDate(lists1.get(0), "yyyy-MM-dd HH:mm:ss"));
                                    // A one-element range list leaves the end empty.
                                    if (lists1.size() > 1 && !TextUtils.isEmpty(lists1.get(1)))
                                        end = DateUtil.getChinaDateStr(DateUtil.getDate(lists1.get(1), "yyyy-MM-dd HH:mm:ss"));
                                    // The range is rebuilt as a two-element JSON string array; an
                                    // empty input slot stays as "".
                                    builder.append("\"").append(start).append("\"");
                                    builder.append(",").append("\"").append(end).append("\"");
                                    builder.append("]");
                                    bean.value = builder.toString();
                                } else {
                                    bean.value = "";
                                }
                            }
                            break;
                        case 26://联系人
                            // Contacts are reduced to id and full-name pairs; a null parse result
                            // sends an empty string.
                            ArrayList<Contact> mContacts = gson.fromJson(item.value, new TypeToken<ArrayList<Contact>>() {
                            }.getType());
                            if (mContacts != null) {
                                ArrayList<WorksheetRowMember> mUploadContacts = new ArrayList<>();
                                for (Contact contact : mContacts) {
                                    WorksheetRowMember member = new WorksheetRowMember(contact.contactId, contact.fullName);
                                    mUploadContacts.add(member);
                                }
                                bean.value = gson.toJson(mUploadContacts);
                            } else {
                                bean.value = "";
                            }
                            break;
                        case 103:
                            // Only the type is rewritten for this control; its value is not filled
                            // in.
                            bean.type = 2;
                            break;
                        default:
                            bean.value = item.value;
                            break;
                    }
                    mUploadCells.add(bean);
                }
            }
        }

        // The cells are serialised to a string before the list is cleared, so the request is
        // unaffected by the clear.
        String str = gson.toJson(mUploadCells);
        mUploadCells.clear();

        // The socket id comes from the shared socket manager. The four button-related arguments
        // are all null when no button is given; otherwise they carry the button id, the button's
        // worksheet id, the row id and push ids generated from the view's event bus id.
        mWorkSheetViewData.updateWorksheetBtnPushRow(worksheetId, rowId, str, util().socketManager().getSocketId(), viewid,appId,instanceId,workId, workSheetRowBtn != null ? workSheetRowBtn.btnId : null, workSheetRowBtn != null ? workSheetRowBtn.worksheetId : null, workSheetRowBtn != null ? rowId : null,workSheetRowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()): null)
                .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only reported to the crash reporter; the listener is not
                        // called.
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try{
                            String str = responseBody.string();
                            // The body is parsed by hand with fastjson because the outcome is read
                            // from its success, data and error code fields. A missing or failing
                            // field ends up in the outer catch.
                            JSONObject json = JSONObject.parseObject(str);
                            boolean isSuccess = json.getBoolean("success");
                            Object data = json.get("data");
                            int errorCode = json.getIntValue("error_code");
                            String errorMsg = json.getString("error_msg");
                            if (isSuccess) {
                                ArrayList<WorksheetTemplateControl> newlists = new ArrayList<>();
                                // All controls in lists are cloned, not only the updated ones, so
                                // EventUpdateRow receives a full set of control objects for the
                                // row.
                                for (WorksheetTemplateControl item : lists) {
                                    newlists.add(item.clone());
                                }
                                MDEventBus.getBus().post(new EventUpdateRow(rowId, newlists));
                                if(onWorkSheetRowSubmitListener != null)
                                    onWorkSheetRowSubmitListener.updateSuccess(true);
                            } else {
                                // This error code gets no message to the user; any other failure
                                // shows the server's error_msg.
                                if (errorCode == 100005) {
                                    if (data != null && data instanceof List) {
                                        try {
                                            JSONArray jsonArray = (JSONArray) data;
                                            ArrayList<String> datas = (ArrayList) JSONObject.parseArray(jsonArray.toJSONString(), String.class);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    mView.showMsg(errorMsg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void addRecord(WorkSheetRecordHistoryEntity worksheetRecordEntity, WorkSheetView worksheetView,ArrayList<WorkSheetControlPermission> controlPermissions) {
        ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(entities, worksheetRecordEntity, 1, getString(R.string.unnamed), true, controlPermissions, worksheetView, false );
        mView.renderAddSuccess(entities);
    }
}
