/*
 * Serves a worksheet view's record list. It pages records in from the server and converts them
 * into list entities, then relays row edits, relation changes, deletions, button lookups and
 * workflow starts, handing each result to the attached view. Nearly every method builds an Rx
 * chain from one of the three injected data objects, adds scheduler and loading transformers plus
 * bindToDestroyEvent so results stop after the view is destroyed, and calls back into mView from
 * onNext or onError. The only state kept between calls is pageIndex: a fresh load resets it to 1
 * and each load-more advances it, so load-more relies on a fresh load having run first. addRecord,
 * handleAddRowRelevance and handleRecord only convert data the caller already holds and send no
 * request.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Typed on the view interface so mView exposes the record-list callbacks used throughout; mView,
 * getString, util(), bindToDestroyEvent and getCurUserAccountId are inherited rather than declared
 * here.
 */
public class NewWorkSheetViewRecordListPresenter<T extends INewWorkSheetViewRecordListView> extends BasePresenter<T> implements INewWorkSheetViewRecordListPresenter {

    /**
     * Source of locally stored app settings, used only by getAppSetting.
     */
    private final CompanyViewData mCompanyViewData;
    /**
     * Worksheet data source behind almost every request and record conversion in this class.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Workflow data source, used only to start a process from a row button.
     */
    private final WorkflowViewData mWorkFlowViewData;

    public NewWorkSheetViewRecordListPresenter(WorksheetViewData workSheetViewData, WorkflowViewData workFlowViewData, CompanyViewData companyViewData) {
        mWorkSheetViewData = workSheetViewData;
        mWorkFlowViewData = workFlowViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Page most recently requested, starting from 1; reset by a fresh load, pre-incremented by
     * getMoreData, and stepped back after a failed page when no newer page has been requested
     * since.
     */
    private int pageIndex;

    /**
     * With isLoadMore set, delegates to getMoreData; otherwise restarts at page 1 with a page size
     * of 20 and a loading indicator. On success it routes a result code other than 1 to the error
     * screen or else fills the list. The template is not part of the request; it is attached in
     * generateRecordTemplate before the result is read.
     */
    @Override
    public void getWorkSheetRecordHistory(final String worksheetId, final String keyWords, final int searchType, final int status, final String sortControls, final String filterControls, final boolean isUnread, final boolean isLoadMore, final int getType, final String appId, final String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template) {
        if (isLoadMore) {
            getMoreData(worksheetId, keyWords, searchType, status, sortControls, filterControls, isUnread, getType, appId, viewId, mControlPermissions, workSheetView, template);
        }else {
            // Resetting here means the next load-more asks for page 2, whatever page had been
            // reached before.
            pageIndex = 1;
            // The page size of 20 must match the size() == 20 check in onNext, which tells the
            // view whether another page may exist.
            mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls,
                    getString(R.string.title), status, pageIndex, 20, isUnread, getType,
                    getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity entity) {
                            // Runs before the result code is checked, so mRecordListEntities is
                            // replaced with the converted list even when the screen is about to
                            // switch to the error activity.
                            generateRecordTemplate(entity, template, status, mControlPermissions, workSheetView);
                            // Any result code other than 1 skips the list and opens the error
                            // screen with that code, passing the worksheet's entity name only when
                            // detail is present.
                            if (entity.resultCode != 1) {
                                L.d("worksheetId:" + worksheetId + " appId:" + appId + "  viewid:" + viewId);
                                if (entity.mWorkSheetDetail != null) {
                                    mView.intoErrorActivity(entity.resultCode, entity.mWorkSheetDetail.mEntityname);
                                } else {
                                    mView.intoErrorActivity(entity.resultCode, null);
                                }
                            } else {
                                // Header data is applied before the list is examined, so the title
                                // is set even when no rows come back.
                                if (entity.mWorkSheetDetail != null) {
                                    mView.setWorksheetInfo(entity.mWorkSheetDetail);
                                    mView.updateEntityName(entity.mWorkSheetDetail.mEntityname);
                                }
                                // A full page signals that more may follow: 20 rows gives true and
                                // 7 gives false. The final argument evaluates to true here, since
                                // this branch runs only when isLoadMore is false.
                                if (entity.mRecordListEntities != null && !entity.mRecordListEntities.isEmpty()) {
                                    mView.setMoreItemVisible(2, true);
                                    mView.loadData(entity.mRecordListEntities, entity.mCount, entity.mRecordListEntities.size() == 20, isLoadMore ? false : true);
                                } else {
                                    // An empty first page goes through showError with a null
                                    // throwable, the same call used for request failures below.
                                    mView.setMoreItemVisible(2, false);
                                    mView.showError(null);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // super.onError runs the base subscriber's own error handling before
                            // the view is told.
                            super.onError(e);
                            mView.setMoreItemVisible(2, false);
                            mView.showError(e);
                        }
                    });
        }
    }

    /**
     * Attaches the template to the response, then rebuilds its record list: generatedEntity fills
     * a fresh list from the entity, and that list replaces mRecordListEntities. Because the entity
     * is changed in place, both callers read mRecordListEntities only after this has run.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity entity, WorksheetTemplateEntity template, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView) {
        entity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordListEntityList, entity, status, getString(R.string.unnamed),false, mControlPermissions, workSheetView, false);
        entity.mRecordListEntities = recordListEntityList;
    }

    /**
     * Requests the next page with the same size of 20 and no loading indicator. It uses a
     * getNewWorkSheetRecordHistory overload that takes a boolean flag where the fresh load passes
     * the permission list; the permissions are still applied when the result is converted.
     */
    private void getMoreData(final String worksheetId, final String keyWords, final int searchType, final int status, final String sortControls, final String filterControls, final boolean isUnread, final int getType, final String appId, final String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template) {
        // Example: after a fresh load pageIndex is 1, so this call fetches page 2 and page holds
        // 2; pageIndex, passed below, equals page at that moment.
        final int page = ++pageIndex;
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls,
                getString(R.string.title), status, pageIndex, 20, isUnread, getType,
                getString(R.string.unnamed), false, appId, viewId, workSheetView)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {
                        generateRecordTemplate(entity, template, status, mControlPermissions, workSheetView);
                        if (entity.mRecordListEntities != null && !entity.mRecordListEntities.isEmpty()) {
                            // Rows are appended (final argument false); fewer than 20 rows tells
                            // the view the end has been reached.
                            mView.loadData(entity.mRecordListEntities, entity.mCount, entity.mRecordListEntities.size() == 20, false);
                        } else {
                            // An empty page is reported with showLoadMoreError(false), as opposed
                            // to the true passed on a request failure.
                            mView.showLoadMoreError(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Steps back only if no newer load has changed pageIndex. If page 3 fails
                        // while pageIndex is still 3, it returns to 2 so the next attempt retries
                        // page 3; if a reload has reset it to 1, it is left alone.
                        if (NewWorkSheetViewRecordListPresenter.this.pageIndex == page) NewWorkSheetViewRecordListPresenter.this.pageIndex--;
                        mView.showLoadMoreError(true);
                    }
                });
    }

    /**
     * Converts a record the caller already holds into list entities on the calling thread, passing
     * status 1 and the insert position to generatedEntity, then hands them to the view at the same
     * addIndex.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> controlPermissions, int addIndex) {
        ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordListEntityList, workSheetRecordHistoryEntity, 1,
                getString(R.string.unnamed), true, controlPermissions, workSheetView, false, addIndex);
        mView.renderAddSuccess(recordListEntityList, addIndex);
    }

    @Override
    public void updateLocalRow(final int index, final WorksheetRecordListEntity entity,
                               ArrayList<WorksheetTemplateControl> controlArrayList,
                               WorkSheetView workSheetView,
                               ArrayList<WorkSheetControlPermission> controlPermissions) {

        // Rebuilds one displayed row from edited controls and replaces it at index. The first map
        // removes controls from the list it receives, so the caller's controlArrayList loses them
        // too. Failures are only logged, and the row keeps its previous content.
        Observable.just(controlArrayList)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .map(new Func1<ArrayList<WorksheetTemplateControl>, ArrayList<WorksheetTemplateControl>>() {
                    @Override
                    public ArrayList<WorksheetTemplateControl> call(ArrayList<WorksheetTemplateControl> controls) {
                        // A null list passes through unchanged to getRowWrkSheetView.
                        if (controls != null) {
                            Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                            while (iterator.hasNext()){
                                WorksheetTemplateControl control = iterator.next();
                                // control types 101, 102 and 103 are dropped before the row is rebuilt
                                if (control.mType == 101
                                        || control.mType == 102
                                        || control.mType == 103) {
                                    // Removing through the iterator is what allows deletion during
                                    // the loop; removing through the list itself would throw
                                    // ConcurrentModificationException.
                                    iterator.remove();
                                }
                            }
                        }
                        return controls;
                    }
                })
                .map(new Func1<ArrayList<WorksheetTemplateControl>, WorksheetRecordListEntity>() {
            @Override
            public WorksheetRecordListEntity call(ArrayList<WorksheetTemplateControl> controls) {
                // Rebuilds the row from the method's original entity and the filtered controls.
                return mWorkSheetViewData.getRowWrkSheetView(entity, controls, getString(R.string.unnamed),
                        workSheetView, controlPermissions);
            }
        }).subscribe(new Subscriber<WorksheetRecordListEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.d("");
            }

            @Override
            public void onNext(WorksheetRecordListEntity entity) {
                // Here entity is the rebuilt row from the map step, shadowing the method parameter
                // of the same name.
                mView.updateRow(index, entity);
            }
        });
    }

    /**
     * Fetches per-field permissions for the view and passes the list on; errors fall to
     * SimpleSubscriber's default handling.
     */
    @Override
    public void getViewFieldPermission(String worksheetId, String appId, String viewId) {
        mWorkSheetViewData.getViewFieldPermission(worksheetId, appId, viewId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetControlPermission>>(){
                    @Override
                    public void onNext(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
                        mView.renderWorksheetFiledPermission(workSheetControlPermissions);
                    }
                });
    }

    /**
     * Fetches the buttons available for one row and returns them together with the anchor view and
     * row entity passed in; errors produce no callback.
     */
    @Override
    public void getButtonInfo(String appId, String workSheetId,
                              String workSheetViewId, String rowId, final View view, final WorksheetRecordListEntity entity) {
        mWorkSheetViewData.getWorkSheetBtns(appId, workSheetId, workSheetViewId, rowId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderRowBtns(workSheetRowBtns,view, entity);
                    }
                });
    }

    /**
     * Starts a workflow for the given rows through a button. The request body comes from
     * generateStartProcessBody, and the Boolean result is reported back together with the same
     * button; errors are only logged.
     */
    @Override
    public void startProcess(final String appId, final ArrayList<String> mRowIds, final WorkSheetRowBtn mBtn, boolean piliang, final String eventBusId) {
        RequestBody body = generateStartProcessBody(appId, mRowIds, mBtn, eventBusId);
        mWorkFlowViewData.startProcess(body)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.jaeger.library.L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.startProcessResult(aBoolean, mBtn);
                    }
                });
    }

    /**
     * Builds the JSON request body for starting a workflow by serializing a
     * StartWorkFlowProcessBody with Gson. appId and the push id are always assigned, while rowIds
     * and btnId are set only when their sources are non-null; Gson leaves null fields out of the
     * output by default.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> mRowIds,
                                                 WorkSheetRowBtn mBtn, String eventBusId) {
        StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
        body.appId = appId;
        if (mRowIds != null) {
            body.rowIds = mRowIds;
        }
        if (mBtn != null) {
            body.btnId = mBtn.btnId;
        }
        body.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(eventBusId);
        Gson gson = new Gson();
        String json = gson.toJson(body);
        // OkHttp encodes the string with the charset named in this media type.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(JSON, json);
    }

    /**
     * Loads the detail of a related worksheet with a dialog shown, then returns it along with the
     * control, button, row flag and row detail given by the caller; a null detail produces no
     * callback.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl,
                                                final WorkSheetRowBtn workSheetRowBtn, final boolean isCurrentRow,
                                                final RowDetailData rowDetailData) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>(){
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
                        }
                    }
                });
    }

    /**
     * Same conversion as addRecord but with no insert position; the view receives both the
     * converted list and the source entity.
     */
    @Override
    public void handleAddRowRelevance(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView workSheetView) {
        ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordListEntityList, workSheetRecordHistoryEntity, 1,
                getString(R.string.unnamed), true, controlPermissions, workSheetView, false);
        mView.handleAddRowRelevanceSuccess(recordListEntityList, workSheetRecordHistoryEntity);
    }

    /**
     * Saves edited cells with one request per entry of updatePosLists. For each entry, the control
     * at that index becomes an upload bean, is serialized to a one-element JSON array, and is sent
     * with the socket id. Checkbox updates run without a dialog and report both outcomes through
     * updateCheckBoxSuccess; other edits show a dialog and, on success, post EventUpdateRow.
     */
    @Override
    public void updateRow(String workSheetId, String rowId, final ArrayList<WorksheetTemplateControl> controls,
                          ArrayList<Integer> updatePosLists, String viewId, String appId, final boolean isUpdateCheckBox) {
        final ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        final Gson gson = new Gson();
        // Example: positions [0, 2] send control 0 and then control 2 as two separate calls.
        // position == i unboxes the Integer, so the values are compared numerically.
        for (Integer position : updatePosLists) {
            for (int i = 0; i < controls.size(); i++) {
                if (position == i) {
                    WorksheetTemplateControl control = controls.get(i);
                    WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
                    bean.controlid = control.mControlId;
                    bean.controlname = control.mControlName;
                    bean.type = control.mType;
                    bean.value = control.value;
                    mUploadCells.add(bean);
                }
            }
            // Serializing and then clearing leaves the list empty for the next position, so no
            // request carries an earlier cell.
            final String json = gson.toJson(mUploadCells);
            mUploadCells.clear();
            mWorkSheetViewData.updateWorksheetWorkFlowRow(workSheetId, rowId, json, util().socketManager().getSocketId(), viewId, appId,"","","","","")
                    .compose(isUpdateCheckBox ? RxUtil.applyAsySchedulers() :  RxUtil.commonWithDialog(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isUpdateCheckBox) {
                                mView.updateCheckBoxSuccess(false, controls);
                            }
                            // Failures go to crash reporting; a non-checkbox edit gets no view
                            // callback on error.
                            CrashReport.postCatchedException(e);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // The body is read as text and parsed with fastjson; any exception
                                // while parsing or calling the view lands in the catch at the end
                                // of this block.
                                String json = responseBody.string();
                                JSONObject jsonObject = JSONObject.parseObject(json);
                                boolean success = jsonObject.getBoolean("success");//返回的结果标志
                                final Object data = jsonObject.get("data");
                                final int error_code = jsonObject.getIntValue("error_code");
                                final String error_msg = jsonObject.getString("error_msg");
                                if (success) {
                                    // The event receives clones of the controls, while the
                                    // checkbox path hands back the original list.
                                    ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();
                                    for (WorksheetTemplateControl control : controls) {
                                        tempControls.add(control.clone());
                                    }
                                    // Checkbox updates report through updateCheckBoxSuccess
                                    // instead of the event bus, so EventUpdateRow is not posted
                                    // for them.
                                    if (isUpdateCheckBox) {
                                        mView.updateCheckBoxSuccess(true, controls);
                                    } else {
                                        MDEventBus.getBus().post(new EventUpdateRow(rowId, tempControls));
                                    }
                                    L.d("更新记录成功");
                                } else {
                                    if (isUpdateCheckBox) {
                                        mView.updateCheckBoxSuccess(false, controls);
                                    }
                                    // Error code 100005 is handled without a message; every other
                                    // failure shows the server's error_msg.
                                    if (error_code == 100005) {
                                        if (data != null && data instanceof List) {
                                            try {
                                                ArrayList<String> strings = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        mView.showMsg(error_msg);
                                    }
                                }
                            } catch (Exception e) {
                                // Exceptions are printed and otherwise dropped, including any
                                // thrown by the view callbacks inside this try.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Same detail request as getRelevanceWorkSheetDetailInfo, but the result goes to
     * renderMultipleRelevanceWorkSheetDetail together with the caller's relevance row data.
     */
    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final WorkSheetRelevanceRowData sourcevalue) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>(){
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, sourcevalue);
                        }
                    }
                });
    }


    /**
     * Converts a record with status 1 through the five-argument generatedEntity, which takes no
     * permissions or view, and returns the list along with the source entity.
     */
    @Override
    public void handleRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordListEntityList, workSheetRecordHistoryEntity, 1,
                getString(R.string.unnamed), true);
        mView.handleRecordSuccess(recordListEntityList, workSheetRecordHistoryEntity);
    }

    /**
     * Saves one control's value on the row updateRelevanceRelevanceRowId of the worksheet named by
     * dataSource. It builds the JSON and reads the response the same way as updateRow, but only
     * the no-argument updateRelRowSuccess reaches the view on success.
     */
    @Override
    public void updateRelRelRow(String dataSource, final String updateRelevanceRelevanceRowId, final WorksheetTemplateControl control, String viewId, String appId) {
        final ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        final Gson gson = new Gson();
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = control.mControlId;
        bean.controlname = control.mControlName;
        bean.type = control.mType;
        bean.value = control.value;
        mUploadCells.add(bean);
        // The JSON is a one-element array; clearing afterwards only empties the local list.
        final String json = gson.toJson(mUploadCells);
        mUploadCells.clear();
        mWorkSheetViewData.updateWorksheetWorkFlowRow(dataSource, updateRelevanceRelevanceRowId, json, util().socketManager().getSocketId(), viewId, appId,"","","","","")
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = JSONObject.parseObject(json);
                            boolean success = jsonObject.getBoolean("success");//返回的结果标志
                            final Object data = jsonObject.get("data");
                            final int error_code = jsonObject.getIntValue("error_code");
                            final String error_msg = jsonObject.getString("error_msg");
                            if (success) {
                                L.d("新增关联记录的关联记录");
                                mView.updateRelRelRowSuccess();
                            } else if (error_code == 100005) {
                                if (data != null && data instanceof List) {
                                    try {
                                        ArrayList<String> strings = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                mView.showMsg(error_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Adds or removes a relation between rows behind a delayed dialog; only a successful add
     * notifies the view, and removals and errors produce no callback.
     */
    @Override
    public void updateRowRelationRows(String workSheetId, String updateRelevanceRelevanceRowId, String controlId, final boolean isAdd, String rowId, String viewId, String appId) {
        mWorkSheetViewData.updateRowRelationRows(workSheetId, updateRelevanceRelevanceRowId, controlId,
                isAdd, rowId, viewId, appId,null,null)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && isAdd) {
                            mView.updateRelRelRowSuccess();
                        }
                    }
                });
    }

    /**
     * Fetches a related row by its sid, using the data source, app id and view id of control, then
     * renders it with templateControl and the button. The dialog is hidden explicitly on error.
     */
    @Override
    public void getRelevanceRowById(final WorksheetTemplateControl control, WorkSheetRelevanceRowData rowId, int getType, final WorkSheetRowBtn workSheetRowBtn, final WorksheetTemplateControl templateControl) {
        mWorkSheetViewData.getRowById(control.mDataSource, rowId.sid, getType, getString(R.string.title), control.appId, control.viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderRelevanceRow(rowDetailData, templateControl, workSheetRowBtn, rowId);
                        }
                    }
                });
    }

    /**
     * Same lookup as getRelevanceRowById with an empty title string; the result goes to the edit
     * renderer together with the control that was used for the lookup.
     */
    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData firstRow, WorkSheetRowBtn workSheetRowBtn, int getType) {
        mWorkSheetViewData.getRowById(currentControl.mDataSource, firstRow.sid, getType, "", currentControl.appId, currentControl.viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderRelevanceRowAndEdit(rowDetailData, currentControl, firstRow, workSheetRowBtn);
                        }
                    }
                });
    }

    /**
     * Sends the same request as updateRowRelationRows; only the success callback differs,
     * updateCurrentRelRowSuccess.
     */
    @Override
    public void updateCurrentRelationRows(String workSheetId, String updateRelevanceRelevanceRowId, String controlId, final boolean isAdd, String rowId, String viewId, String appId) {
        mWorkSheetViewData.updateRowRelationRows(workSheetId, updateRelevanceRelevanceRowId, controlId,
                isAdd, rowId, viewId, appId,null,null)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && isAdd) {
                            mView.updateCurrentRelRowSuccess();
                        }
                    }
                });
    }

    /**
     * Deletes the given rows in one request and reports full, partial or no success by comparing
     * the returned count with the number of entities.
     */
    @Override
    public void deleteWorksheetRows(final String worksheetId, final ArrayList<WorksheetRecordListEntity> entities, final String entityname, String viewId, String appId) {

        // Row ids are taken from every entity, so only an empty entities list reaches the
        // no-permission message without a request.
        List<String> rowIds = new ArrayList<>();
        for (WorksheetRecordListEntity entity : entities) {
            rowIds.add(entity.mRowId);
        }
        if (rowIds.isEmpty()) {
            mView.showMsg(getString(R.string.no_permission_to_execute_record
                    , getString(R.string.delete), entityname));
        } else {
            Gson gson = new Gson();
            // Gson output such as ["a","b"] is stripped of brackets and quotes, leaving a,b as the
            // comma-separated ids sent to the server.
            String json = gson.toJson(rowIds);
            rowIds.clear();

            json = json.replaceAll("\\[", "");
            json = json.replaceAll("\\]", "");
            json = json.replaceAll("\"", "");
            mWorkSheetViewData.deleteWorksheetRows(worksheetId, json, util().socketManager().getSocketId(), viewId, appId)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingCancelDialog(mView))
                    .subscribe(new SimpleSubscriber<Integer>() {
                        @Override
                        public void onNext(Integer successCount) {
                            // 0 means nothing was deleted and a count equal to entities.size()
                            // means all were. Anything in between, for example 3 of 5, shows the
                            // partial-permission message but still calls deleteRowsSuccess.
                            if (successCount == 0) {
                                mView.showMsg(getString(R.string.no_permission_to_execute_record
                                , getString(R.string.delete), entityname));
                            } else if (successCount == entities.size()) {
                                mView.showMsg(getString(R.string.delete_success));
                                mView.deleteRowsSuccess();
                            } else {
                                mView.showMsg(getString(R.string.execute_operation_with_permission
                                        , getString(R.string.delete), entityname, getString(R.string.delete)));
                                mView.deleteRowsSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // MessageFactory turns the throwable into display text using the app
                            // resources, with an empty default.
                            String error = MessageFactory.error(util().res(), e, "");// 删除失败
                            mView.showMsg(error);
                        }
                    });
        }
    }

    /**
     * Same button request as getButtonInfo, but the list goes to the view-level renderer with no
     * anchor or row; errors are ignored.
     */
    @Override
    public void getWorkSheetViewButtonInfo(String appId, String workSheetId, String viewId, String rowId) {
        mWorkSheetViewData.getWorkSheetBtns(appId, workSheetId, viewId, rowId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderWorkSheetViewBtns(workSheetRowBtns);
                    }
                });
    }

    /**
     * Loads the view's permission data and passes it to renderViewPermissionIntoBatch; a null
     * result is skipped.
     */
    @Override
    public void getViewPermission(String appId, String workSheetId, String viewId) {
        mWorkSheetViewData.getWorkSheetViewPermission(appId, workSheetId, viewId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData workSheetViewPermissionData) {
                        if (workSheetViewPermissionData != null) {
                            mView.renderViewPermissionIntoBatch(workSheetViewPermissionData);
                        }
                    }
                });
    }

    /**
     * Reads the current user's app setting from local storage, keyed by account id, and hands it
     * to the view.
     */
    @Override
    public void getAppSetting() {
        mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSetting>(){
                    @Override
                    public void onNext(AppSetting appSetting) {
                        mView.renderAppSetting(appSetting);
                    }
                });
    }
}
