/*
 * Presenter for a layered worksheet record list: it asks WorksheetViewData and WorkflowViewData
 * for data and hands each result to the attached view through mView callbacks. Every request is an
 * Rx chain composed with bindToDestroyEvent, so callbacks follow the presenter's destroy event.
 * Records load along four paths: a first load of 100 rows, paged "more" loads of 20 rows, a kanban
 * sub-category load keyed by a parent row id, and an overload that sends the row ids already held
 * in a cache. The only shared mutable state is pageIndex, which the first load resets and the
 * paged "more" path advances. Other methods handle filters, view delete and copy, row buttons and
 * workflow starts, related-record lookups, and row updates that post EventUpdateRow on success.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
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
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGradeViewRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;

public class WorkSheetGradeViewRecordListPresenter<T extends IWorkSheetGradeViewRecordListView> extends BasePresenter<T> implements IWorkSheetGradeViewRecordListPresenter {
    /**
     * Source of every worksheet request and of the entity-generation helpers; held for the
     * presenter's whole life.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Used only by startProcess to start a workflow from a row button.
     */
    private final WorkflowViewData mWorkFlowViewData;
    /**
     * Page number for the paged "more" path. It starts at the int default 0, so a "more" request
     * before any first load turns it into 1 and asks for page 1 rather than page 6.
     */
    private int pageIndex;

    /**
     * Both data objects come from the caller and are kept as final fields; nothing here creates or
     * replaces them.
     */
    public WorkSheetGradeViewRecordListPresenter(WorksheetViewData mWorkSheetViewData, WorkflowViewData mWorkFlowViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
        this.mWorkFlowViewData = mWorkFlowViewData;
    }

    @Override
    public void getAppWorkSheetDetailInfo(String appId, String workSheetId) {
        // Arguments go in the order worksheet id, flag, app id, flag. Errors are dropped in the
        // empty onError, so a failed lookup simply renders nothing.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true)
                .compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail);
                    }
                });
    }

    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, boolean isMore, int getType, String mAppId, String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template, final String groupSourceControlId, final int layer, WorksheetRecordListEntity entityDetail, String mRootId, String controlId, String relationWorksheetId) {
        // Three cases: "more" with a parent entity loads that sub-category, "more" without one
        // advances pageIndex and loads the next flat page, and any other call resets paging and
        // loads the first 100 rows.
        if (isMore) {
            if (entityDetail != null) {//从相应二级分类中获取数据
                // This path passes entityDetail through and never reads or changes pageIndex, so
                // sub-category loads do not disturb the flat paging sequence.
                getMoreDataByKanban(worksheetId, keyWords, searchType, status, sortControls, filterControls, isUnread, getType, mAppId, viewId, mControlPermissions, workSheetView, template, entityDetail, groupSourceControlId, mRootId, controlId, relationWorksheetId);
            } else {
                //首次加载更多时页码从5开始递增
                if (pageIndex == 1) {
                    pageIndex = 5;
                }
                // Later pages advance from here, so the first "load more" after a fresh load asks
                // for page 6 and the next one for page 7. The jump exists because the first load
                // fetches 100 rows in one page, while "load more" fetches 20 rows per page, and 5
                // pages of 20 rows cover the same 100 positions as page 1 of 100. If
                // pageIndex is 1, it is first set to 5 and then incremented to 6; in every other
                // case it just increments.
                this.pageIndex = pageIndex + 1;
                // getVerticalMoreData reads the pageIndex field directly, so the increment above
                // must come before this call or the same page would be fetched twice.
                getVerticalMoreData(worksheetId, keyWords, searchType, status, sortControls, filterControls, isUnread, getType, mAppId, viewId, mControlPermissions, workSheetView, template, groupSourceControlId, isMore, controlId, relationWorksheetId);
            }
        } else {
            // A non-"more" request always resets paging, so the next "load more" again jumps to
            // page 6. pageIndex is only changed by this method, and the kanban sub-category path
            // (entityDetail != null) does not advance it.
            pageIndex = 1;
            // Page 1 with a page size of 100, and layer is passed through. This path uses
            // loadingView, while the "more" paths use loadingDialog.
            mWorkSheetViewData.getLayerWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, pageIndex, 100, isUnread, getType, getString(R.string.unnamed), mAppId, viewId, mControlPermissions, workSheetView, layer)
                    .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                    .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                    .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity entity) {
                            // This writes to the WorkSheetView object the caller passed in, so the
                            // caller sees the new maxLayer after the response arrives.
                            workSheetView.maxLayer = layer;
                            // Template generation runs before the resultCode check and replaces
                            // entity.mRecordListEntities, so the list tested below is the
                            // regenerated one, not the raw response list.
                            generateRecordTemplate(entity, template, status, mControlPermissions, workSheetView, groupSourceControlId);
                            // Any resultCode other than 1 sends the user to the error screen. The
                            // entity name is passed only when the response carried worksheet
                            // details.
                            if (entity.resultCode != 1) {
                                L.d("worksheetId:" + worksheetId + " appId:" + mAppId + "  viewid:" + viewId);
                                if (entity.mWorkSheetDetail != null) {
                                    mView.intoErrorActivity(entity.resultCode, entity.mWorkSheetDetail.mEntityname);
                                } else {
                                    mView.intoErrorActivity(entity.resultCode, null);
                                }
                            } else {
                                if (entity.mWorkSheetDetail != null) {
                                    mView.setWorksheetInfo(entity.mWorkSheetDetail);
                                    mView.updateEntityName(entity.mWorkSheetDetail.mEntityname);
                                }

                                // A null list and an empty list are handled the same way: item 2
                                // is hidden and showError(null) is called, which differs from the
                                // exception case that passes the Throwable.
                                if (entity.mRecordListEntities != null && !entity.mRecordListEntities.isEmpty()) {
                                    mView.setMoreItemVisible(2, true);
                                    // The third argument is true only when exactly 100 rows came
                                    // back, a full page. For example, 100 rows gives true and 37
                                    // rows gives false. The last argument is !isMore, which is
                                    // always true on this branch.
                                    mView.loadData(entity.mRecordListEntities, entity.mCount, entity.mRecordListEntities.size() == 100, !isMore);
                                } else {
                                    mView.setMoreItemVisible(2, false);
                                    mView.showError(null);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // SimpleSubscriber's own error handling runs first, then item 2 is
                            // hidden and the error is shown.
                            super.onError(e);
                            mView.setMoreItemVisible(2, false);
                            mView.showError(e);
                        }
                    });
        }
    }

    /**
     * Fetches one page of 20 rows at the current pageIndex through the kanban endpoint, passing a
     * null parent row id and false as the final flag. The rows are regenerated with the caller's
     * template before they reach the view.
     */
    private void getVerticalMoreData(String worksheetId, String keyWords, int searchType, final int status, String sortControls, String filterControls, boolean isUnread, int getType, String mAppId, String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template, final String groupSourceControlId, final boolean isMore, String controlId, String relationWorksheetId) {
        mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, pageIndex, 20, isUnread, getType, getString(R.string.unnamed), mAppId, viewId, mControlPermissions, workSheetView, 1, null, controlId, relationWorksheetId, false)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity history) {
                        // This uses the template parameter from the caller, whereas
                        // getMoreDataByKanban regenerates with the templates carried by the
                        // response itself.
                        generateRecordTemplate(history, template, status, mControlPermissions, workSheetView, groupSourceControlId);
                        if (history.mRecordListEntities != null && !history.mRecordListEntities.isEmpty()) {
                            // The rows are appended when exactly 20 came back; a short page such
                            // as 12 rows reports false. The last argument is !isMore; isMore is
                            // true whenever this method is reached.
                            mView.loadData(history.mRecordListEntities, history.mCount, history.mRecordListEntities.size() == 20, !isMore);
                        } else {
                            // An empty page only hides the load-more footer. It does not call
                            // showError, unlike the first-load path.
                            mView.showOrHideLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setMoreItemVisible(2, false);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Loads the children of one parent row: always page 1, size 20, keyed by entityDetail.mRowId
     * with the final flag true. entityDetail must be non-null, which the caller checks before
     * calling.
     */
    private void getMoreDataByKanban(String worksheetId, String keyWords, int searchType, final int status, String sortControls, String filterControls, boolean isUnread, int getType, String mAppId, String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template, final WorksheetRecordListEntity entityDetail, final String groupSourceControlId, final String mRootId, final String controlId, final String relationWorksheetId) {
        mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, 1, 20, isUnread, getType, getString(R.string.unnamed), mAppId, viewId, mControlPermissions, workSheetView, 1, entityDetail.mRowId, controlId, relationWorksheetId, true)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity history) {
                        // The response's own mTemplates is passed back into the helper, so the
                        // assignment inside it leaves the templates unchanged. entityDetail goes
                        // to the generator so the new rows can be tied to that parent.
                        generateEntityMoreRecordTemplate(history, history.mTemplates, status, mControlPermissions, workSheetView, groupSourceControlId, entityDetail, null);
                        // mRootId is passed through untouched so the view can find where to insert
                        // the children.
                        mView.loadEntityMoreData(history.mRecordListEntities, entityDetail, mRootId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setMoreItemVisible(2, false);
                        mView.showError(e);
                    }
                });
    }

    /**
     * 二级分类生成模板
     *
     * @param mRecordHistoryEntity
     * @param mTemplates
     */
    @Override
    public void generateRecordTemplate(final WorkSheetRecordHistoryEntity mRecordHistoryEntity, WorksheetTemplateEntity mTemplates, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, final String groupSourceControlId) {
        // The response's record list is rebuilt: templates are attached first,
        // generatedGradeViewEntity fills a fresh list from the entity, and that list then replaces
        // mRecordListEntities. No parent entity and no cache list are given here.
        mRecordHistoryEntity.mTemplates = mTemplates;
        final ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(recordListEntityList, mRecordHistoryEntity, status, getString(R.string.unnamed),
                false, mControlPermissions, workSheetView, groupSourceControlId, null, false, null);
        mRecordHistoryEntity.mRecordListEntities = recordListEntityList;
    }

    /**
     * 加载更多 生成模板
     *
     * @param mRecordHistoryEntity
     * @param mTemplates
     */
    private void generateEntityMoreRecordTemplate(final WorkSheetRecordHistoryEntity mRecordHistoryEntity,
                                                  WorksheetTemplateEntity mTemplates, int status,
                                                  ArrayList<WorkSheetControlPermission> mControlPermissions,
                                                  WorkSheetView workSheetView, final String groupSourceControlId,
                                                  WorksheetRecordListEntity entityDetail,
                                                  ArrayList<WorksheetRecordListEntity> loadCacheDatas) {
        // Same rebuild as generateRecordTemplate, except that a parent entity and/or a cache list
        // can be passed. The kanban path passes a parent and no cache; the cache overload passes a
        // cache and no parent.
        mRecordHistoryEntity.mTemplates = mTemplates;
        final ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(recordListEntityList, mRecordHistoryEntity, status,
                getString(R.string.unnamed), false, mControlPermissions, workSheetView, groupSourceControlId,
                entityDetail, false, loadCacheDatas);
        mRecordHistoryEntity.mRecordListEntities = recordListEntityList;
    }

    @Override
    public void getWorkSheetFilters(String workSheetId, boolean handGetFilters) {
        // The two-argument form never triggers refreshFilterList, because isFromUpdate is fixed to
        // false.
        getWorkSheetFilters(workSheetId, handGetFilters, false);
    }

    @Override
    public void getWorkSheetFilters(String workSheetId, boolean handGetFilters, final boolean isFromUpdate) {
        // handGetFilters picks the dialog variant of the common transformer, so a manual request
        // shows a loading dialog and a background one does not.
        mWorkSheetViewData.getWorkSheetFilters(workSheetId)
                .compose(handGetFilters ? RxUtil.<ArrayList<WorkSheetFilterList>>commonWithDialog(mView) : RxUtil.<ArrayList<WorkSheetFilterList>>common(mView))
                .compose(this.<ArrayList<WorkSheetFilterList>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> lists) {
                        // A null list skips rendering, but the filter dialog and the refresh still
                        // run when their flags are set, so they may show the previously rendered
                        // filters.
                        if (lists != null)
                            mView.renderWorkSheetFilters(lists);
                        if (handGetFilters)
                            mView.showFilterDialog();
                        if (isFromUpdate) {
                            mView.refreshFilterList();
                        }
                    }
                });
    }

    @Override
    public void deleteWorksheetView(final WorkSheetView workSheetView, String appId) {
        // The view is told only when the call returns true; a false result or an error produces no
        // view callback from this method.
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId, appId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.deleteViewSuccess(workSheetView);
                        }
                    }
                });
    }

    @Override
    public void copyWorksheetView(String viewId, String appId) {
        // Only a non-null copied view is reported; errors are dropped in the empty onError.
        mWorkSheetViewData.copyWorksheetView(viewId, appId)
                .compose(RxUtil.<WorkSheetView>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetView>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetView>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetView workSheetView) {
                        if (workSheetView != null) {
                            mView.copyViewSuccess(workSheetView);
                        }
                    }
                });
    }

    @Override
    public void setSpecialControlValue(WorksheetTemplateControl control) {
        // Delegates to the static helper with null as the first argument; the control is changed
        // in place and nothing is returned.
        WorksheetViewData.setSpecialValue(null, control);
    }

    @Override
    public WorksheetRecordListEntity getEntityFromAllDataById(ArrayList<WorksheetRecordListEntity> mAllDatas, String rowId) {
        // Depth-first search: each entity is checked before its children, and the first match in
        // list order wins, so a duplicate row id deeper in the tree is never returned. Returns
        // null when the list is null or nothing matches.
        if (mAllDatas != null) {
            for (WorksheetRecordListEntity entity : mAllDatas) {
                // mRowId is dereferenced directly, so every entity in the tree needs a non-null
                // row id. A null rowId argument just never matches.
                if (entity.mRowId.equals(rowId)) {
                    return entity;
                }
                if (entity.hasChildrenEntity()) {
                    WorksheetRecordListEntity child = getEntityFromAllDataById(entity.mChildEntities, rowId);
                    if (child != null) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void getButtonInfo(String appId, String worksheetId, String viewId, String rowId, final View itemView, final WorksheetRecordListEntity worksheetRecordListEntity) {
        // itemView and the row entity are not used for the request; they are carried to
        // renderRowBtns so the buttons attach to the row that was tapped.
        mWorkSheetViewData.getWorkSheetBtns(appId, worksheetId, viewId, rowId)
                .compose(RxUtil.<ArrayList<WorkSheetRowBtn>>common(mView))
                .compose(this.<ArrayList<WorkSheetRowBtn>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> btnLists) {
                        mView.renderRowBtns(btnLists, itemView, worksheetRecordListEntity);
                    }
                });
    }

    @Override
    public void startProcess(String appId, ArrayList<String> rowIds, final WorkSheetRowBtn mBtn, String pushId) {
        // The request body is built on the calling thread before the network chain starts.
        RequestBody body = generateStartProcessBody(appId, rowIds, mBtn, pushId);
        mWorkFlowViewData.startProcess(body)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only write a debug log; the user gets no message.
                        com.jaeger.library.L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The success toast is formatted with the button's name, so mBtn must
                            // be non-null here even though generateStartProcessBody tolerates
                            // null.
                            Toastor.showToast(mView.context(), getString(R.string.start_workflow_process_tips, mBtn.name));
                        }
                    }
                });
    }

    /**
     * rowIds and btnId are set only when their inputs are non-null; otherwise they keep
     * StartWorkFlowProcessBody's defaults. The push id always goes through
     * WorkSheetBtnWorkFlowUniqueIdUtils, and the body is serialized with Gson as UTF-8 JSON.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> rowIds, final WorkSheetRowBtn mBtn, String pushId) {
        StartWorkFlowProcessBody startWorkFlowProcessBody = new StartWorkFlowProcessBody();
        startWorkFlowProcessBody.appId = appId;
        if (rowIds != null)
            startWorkFlowProcessBody.rowIds = rowIds;
        if (mBtn != null) {
            startWorkFlowProcessBody.btnId = mBtn.btnId;
        }

        startWorkFlowProcessBody.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(pushId);
        Gson gson = new Gson();
        String json = gson.toJson(startWorkFlowProcessBody);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    @Override
    public void getRelevanceWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final boolean newEntity, final RowDetailData rowDetailData) {
        // Passes null as the app id, unlike getAppWorkSheetDetailInfo. Every argument is forwarded
        // unchanged to the view, together with the detail, only when the detail is non-null.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true).
                compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, newEntity, rowDetailData);
                        }
                    }
                });
    }

    @Override
    public void handleAddRowRelevance(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        final ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
        // Builds view entities from the related-record response into a fresh list, and hands both
        // the list and the source entity to the view.
        mWorkSheetViewData.generatedEntity(recordListEntityList, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        mView.handleAddRowRelevanceSuccess(recordListEntityList, workSheetRecordHistoryEntity);
    }

    @Override
    public void updateRow(String worksheetId, final String rowId, final ArrayList<WorksheetTemplateControl> cells, ArrayList<Integer> lists, final String viewId, String appId) {
        // Sends one update request per entry in lists. For each position, the inner loop picks the
        // cell at that index, the bean list is serialized and then cleared for the next position.
        // For example, lists [0, 2] with three cells sends two requests, each carrying one
        // control. A position outside the cell range sends an empty JSON array.
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        Gson gson = new Gson();
        for (Integer pos : lists) {
            for (int i = 0; i < cells.size(); i++) {
                if (pos == i) {
                    WorksheetTemplateControl control = cells.get(i);
                    WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
                    bean.controlid = control.mControlId;
                    bean.controlname = control.mControlName;
                    bean.type = control.mType;
                    bean.value = control.value;
                    mUploadCells.add(bean);
                }
            }
            String jsonStr = gson.toJson(mUploadCells);
            mUploadCells.clear();
            // The socket id comes from the shared socket manager and goes with each update. The
            // five trailing arguments are always empty strings here.
            mWorkSheetViewData.updateWorksheetWorkFlowRow(worksheetId, rowId, jsonStr, util().socketManager().getSocketId(), viewId, appId, "", "", "", "", "")
                    .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                    .compose(this.<ResponseBody>bindToDestroyEvent())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport errors are only reported to the crash reporter; the user
                            // sees nothing from this subscriber.
                            CrashReport.postCatchedException(e);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // The body is read and parsed with fastjson. A missing "success"
                                // key makes getBoolean return null, and unboxing it throws; the
                                // outer catch swallows that. getIntValue yields 0 when
                                // "error_code" is absent.
                                String result = responseBody.string();
                                JSONObject responseObject = JSONObject.parseObject(result);
                                boolean success = responseObject.getBoolean("success");
                                Object data = responseObject.get("data");
                                int errorCode = responseObject.getIntValue("error_code");
                                String errorMsg = responseObject.getString("error_msg");
                                if (success) {
                                    ArrayList<WorksheetTemplateControl> tempCells = new ArrayList<>();
                                    // Every cell is cloned, not just the changed positions, so
                                    // subscribers to EventUpdateRow get a full snapshot that later
                                    // edits to cells cannot change. With several positions, one
                                    // event is posted for each successful response.
                                    for (WorksheetTemplateControl cell : cells) {
                                        tempCells.add(cell.clone());
                                    }
                                    MDEventBus.getBus().post(new EventUpdateRow(rowId, tempCells));
                                    L.d("更新记录成功");
                                } else if (errorCode == 100005) {
                                    if (data != null && data instanceof List) {
                                        try {
                                            ArrayList<String> controls = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Any failure whose code is not the one handled above shows
                                    // the server's error_msg.
                                    mView.showMsg(errorMsg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }
    }

    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final WorkSheetRelevanceRowData sourcevalue) {
        // Same lookup as getRelevanceWorkSheetDetailInfo, but for a multiple-relation control;
        // sourcevalue is forwarded unchanged.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true).
                compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, sourcevalue);
                        }
                    }
                });
    }

    @Override
    public void handleRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        final ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
        // Same entity generation as handleAddRowRelevance, reported through handleRecordSuccess
        // instead.
        mWorkSheetViewData.generatedEntity(recordListEntityList, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        mView.handleRecordSuccess(recordListEntityList, workSheetRecordHistoryEntity);
    }

    @Override
    public void updateRelRelRow(String worksheetId, final String rowId, final WorksheetTemplateControl control, final String viewId, String appId) {
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        Gson gson = new Gson();
        // Uploads exactly one control, reusing the same bean format and update endpoint as
        // updateRow. On success it only logs and posts no EventUpdateRow.
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = control.mControlId;
        bean.controlname = control.mControlName;
        bean.type = control.mType;
        bean.value = control.value;
        mUploadCells.add(bean);
        String jsonStr = gson.toJson(mUploadCells);
        mUploadCells.clear();
        mWorkSheetViewData.updateWorksheetWorkFlowRow(worksheetId, rowId, jsonStr, util().socketManager().getSocketId(), viewId, appId, "", "", "", "", "")
                .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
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
                            String result = responseBody.string();
                            JSONObject responseObject = JSONObject.parseObject(result);
                            boolean success = responseObject.getBoolean("success");
                            Object data = responseObject.get("data");
                            int errorCode = responseObject.getIntValue("error_code");
                            String errorMsg = responseObject.getString("error_msg");
                            if (success) {
                                L.d("新增关联记录的关联记录");
                            } else if (errorCode == 100005) {
                                if (data != null && data instanceof List) {
                                    try {
                                        ArrayList<String> controls = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Failures other than the special code show the server's
                                // error_msg.
                                mView.showMsg(errorMsg);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    @Override
    public void updateRowRelationRows(String worksheetId, final String rowId, String controlId, final boolean newRow, String recordId, String viewId, String appId) {
        // The two trailing arguments are always null here; the chain uses the delayed-dialog
        // transformer like delete and copy.
        mWorkSheetViewData.updateRowRelationRows(worksheetId, rowId, controlId, newRow, recordId, viewId, appId, null, null)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && newRow) {
                            // 添加关联记录后无需后续处理
                        }
                    }
                });
    }

    @Override
    public void getRelevanceRowById(final WorksheetTemplateControl control, final WorkSheetRelevanceRowData rowId, int getSystemFields, final WorkSheetRowBtn workSheetRowBtn, final WorksheetTemplateControl templateControl) {
        // The related control's data source is used as the worksheet id and rowId.sid as the row
        // id. The title string is passed, and the result is rendered against templateControl
        // rather than control.
        mWorkSheetViewData.getRowById(control.mDataSource, rowId.sid, getSystemFields, getString(R.string.title), control.appId, control.viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only this lookup hides the loading dialog itself on error; the other
                        // getRowById callers leave errors empty.
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData row) {
                        if (row != null) {
                            mView.renderRelevanceRow(row, templateControl, workSheetRowBtn, rowId);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl control, final WorkSheetRelevanceRowData firstRow, final WorkSheetRowBtn workSheetRowBtn, int getSystemFields) {
        // Same row fetch as getRelevanceRowById, but with an empty title string, and the result
        // opens the edit flow with the original control and first row.
        mWorkSheetViewData.getRowById(control.mDataSource, firstRow.sid, getSystemFields, "", control.appId, control.viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData row) {
                        if (row != null) {
                            mView.renderRelevanceRowAndEdit(row, control, firstRow, workSheetRowBtn);
                        }
                    }
                });
    }

    @Override
    public void getClickRowDetailAndHandleButton(String workSheetId, final WorksheetRecordListEntity entity, String appId, String viewId, final WorkSheetRowBtn btn) {
        // Fetches the tapped row with 1 as the system-fields argument, so the button handler works
        // on the server's current row rather than the list copy.
        mWorkSheetViewData.getRowById(workSheetId, entity.getRowId(), 1, "", appId, viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData row) {
                        // A row is handled only when resultCode is 1; any other code, or a null
                        // row, silently ignores the tap.
                        if (row != null && row.resultCode == 1) {
                            mView.handleRowButtonClick(entity, row, btn);
                        }
                    }
                });
    }

    @Override
    public void getViewPermission(String appId, String workSheetId, String viewId) {
        // The permission data goes to renderViewPermissionIntoBatch only when it is non-null;
        // errors go to SimpleSubscriber.
        mWorkSheetViewData.getWorkSheetViewPermission(appId, workSheetId, viewId)
                .compose(RxUtil.<WorkSheetViewPermissionData>commonWithDialog(mView))
                .compose(this.<WorkSheetViewPermissionData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData workSheetViewPermissionData) {
                        if (workSheetViewPermissionData != null) {
                            mView.renderViewPermissionIntoBatch(workSheetViewPermissionData);
                        }
                    }
                });
    }

    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, boolean isMore, int getType, String mAppId, String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template, final String groupSourceControlId, int layer, ArrayList<WorksheetRecordListEntity> loadCacheDatas, String controlId, String relationWorksheetId) {
        // loadCacheDatas is iterated directly, so it must not be null. Row ids are joined with
        // commas and the trailing comma is cut off: rows "a" and "b" give "a,b", and an empty list
        // leaves the empty string.
        String appendCacheRowIds = "";
        StringBuilder sb = new StringBuilder();
        for (WorksheetRecordListEntity entitity : loadCacheDatas) {
            sb.append(entitity.mRowId).append(",");
        }
        if (sb.toString().length() > 0) {
            appendCacheRowIds = sb.toString().substring(0, sb.length() - 1);
        }
        // Always page 1 with size 20, with the joined cache ids in the slot the kanban path uses
        // for the parent row id, and the final flag true. pageIndex is neither read nor changed.
        mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(worksheetId,
                keyWords, searchType, sortControls, filterControls, getString(R.string.title), status,
                1, 20, isUnread, getType, getString(R.string.unnamed), mAppId, viewId,
                mControlPermissions, workSheetView, 1, appendCacheRowIds, controlId, relationWorksheetId, true)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity history) {
                        // No parent entity is given, and the cache list goes to the generator so
                        // the new rows can be built against the rows already held. The view then
                        // receives the new rows along with the same cache list.
                        generateEntityMoreRecordTemplate(history, history.mTemplates, status, mControlPermissions, workSheetView, groupSourceControlId, null, loadCacheDatas);
                        mView.loadEntityMoreData(history.mRecordListEntities, loadCacheDatas);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setMoreItemVisible(2, false);
                        mView.showError(e);
                    }
                });
    }
}
