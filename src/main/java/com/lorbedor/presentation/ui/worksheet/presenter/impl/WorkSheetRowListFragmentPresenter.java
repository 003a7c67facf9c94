/*
 * Presenter behind a worksheet row list screen, mainly for the rows linked to a master row through
 * a relation control. Each method calls the worksheet data layer or the workflow data layer, ties
 * the reactive result to the presenter's destroy event, and hands the outcome to a render or
 * result method on the attached view. Paging of linked rows shares the pageIndex field between
 * getRowRelationRows and its error path. Starting a workflow builds a JSON request body first and
 * then posts it. Linked-row checks prune or flag controls before converting the row for the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowListFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * Generic over the view type so subclasses of the row list view can reuse the same presenter; all
 * results go back through mView.
 */
public class WorkSheetRowListFragmentPresenter<T extends IWorkSheetRowListFragmentView> extends BasePresenter<T> implements IWorkSheetRowListFragmentPresenter {

    /**
     * Source of every worksheet request here (rows, relations, sheet details, share info) and of
     * helpers that turn responses into list entities.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Page number of the last linked-row request; it is 0 until the first fresh load sets it to 1.
     * Only getRowRelationRows reads or changes it.
     */
    private int pageIndex;
    /**
     * Used only by startProcess to post the workflow start body.
     */
    private final WorkflowViewData mWorkFlowViewData;

    public WorkSheetRowListFragmentPresenter(WorksheetViewData workSheetViewData, WorkflowViewData workflowViewData) {
        mWorkSheetViewData = workSheetViewData;
        mWorkFlowViewData = workflowViewData;
    }

    /**
     * Deletes one row, sending the socket manager's id along with the request. The view hears only
     * a reply of exactly 1, and then gets the row id, list position and control back to update its
     * list; any other value gets no callback.
     */
    @Override
    public void deleteRow(String worksheetId, final String rowId, final WorksheetTemplateControl control, final int position, String appId, String viewId) {
        mWorkSheetViewData.deleteWorksheetRows(worksheetId, rowId, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer == 1) {
                            mView.deletesSuccess(rowId, position, control);
                        }
                    }
                });
    }

    /**
     * The stored relation value in control.value is parsed as a JSON list of linked rows, and each
     * selected record is appended with its title, row id and the source value at its own index. An
     * unparsable value is caught and a null result is replaced by an empty list, so the appends
     * never start from null.
     */
    @Override
    public void addRow(String workSheetId, String rowId, WorksheetTemplateControl control, ArrayList<String> sourceValue, ArrayList<WorksheetRecordListEntity> selectedList, String appId, String viewId) {
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        for (String sourcevalue : sourceValue) {
            JsonObject json = parser.parse(sourcevalue).getAsJsonObject();
            getJsonString(control.mSourceContrilId, json);
        }
        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
        try {
            datalist = gson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        if (datalist == null) {
            datalist = new ArrayList<>();
        }
        final ArrayList<WorkSheetRelevanceRowData> mNewAddList = new ArrayList<>();
        for (WorksheetRecordListEntity entity : selectedList) {
            WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
            data.name = entity.mTitle;
            data.sid = entity.getRowId();
            // Pairs each selected record with the source value at the same index, so sourceValue
            // must hold one entry per selected record in the same order.
            data.sourcevalue = sourceValue.get(selectedList.indexOf(entity));
            datalist.add(data);
            mNewAddList.add(data);
        }
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = control.mControlId;
        bean.controlname = control.mControlName;
        bean.type = control.mType;
        bean.value = control.value;
        if (datalist != null) {
            bean.value = gson.toJson(datalist);
        }
        mUploadCells.add(bean);
        gson.toJson(mUploadCells);
        mUploadCells.clear();
    }


    /**
     * Reads one member of a JSON object as a string. A missing member, a JSON null or a
     * non-primitive value throws inside the try, and the method then returns the empty string.
     */
    private String getJsonString(String mRelevanceId, JsonObject json) {
        String value = "";
        try {
            value = json.get(mRelevanceId).getAsString();
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Loads linked rows in pages of 20. A fresh load resets to page 1 and a load-more asks for the
     * next page; the view is told more may exist only when a page comes back with exactly 20
     * records, so a page of 7 ends paging.
     */
    @Override
    public void getRowRelationRows(final String masterWorksheetId, final String masterRowId, final String controlId, final boolean isGetWorkSheet, final WorksheetTemplateControl currentControl, final boolean isLoadMore, final WorksheetTemplateEntity worksheetTemplateEntity) {
        // 获取行关联的数据
        if (isLoadMore) {
            pageIndex = pageIndex + 1;
        } else {
            pageIndex = 1;
        }
        // Captures the page this request used so the error handler can tell whether a newer call
        // has already moved pageIndex.
        final int page = pageIndex;
        mWorkSheetViewData.getRowRelationRows(masterWorksheetId, masterRowId, controlId, pageIndex, 20, true, currentControl, worksheetTemplateEntity, null)
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isLoadMore) {
                            // Rolls the counter back only if no later request changed it. For
                            // example, a failed load of page 3 returns pageIndex to 2 so the next
                            // load-more asks for page 3 again; a fresh load that set it to 1
                            // meanwhile is left alone.
                            if (pageIndex == page) pageIndex--;
                            mView.showLoadMoreError(true);
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        mView.renderRowEntity(workSheetRecordHistoryEntity, isLoadMore, workSheetRecordHistoryEntity.mRecordListEntities.size() == 20);
                    }
                });
    }

    /**
     * Adds or removes relation links. With needUploadData the selected row ids go to the server
     * first and the view updates only on a true reply; without it the same local update runs at
     * once. The final flag passed to the view says whether the change was sent.
     */
    @Override
    public void upodateRowRelationRows(String masterWorksheetId, final String masterRowId, final String controlId, final boolean isAdd, final ArrayList<WorksheetRecordListEntity> selectedList, String viewId, String appId, final ArrayList<String> sourceValue, final WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, final WorksheetTemplateControl control, String instanceId, String workId, boolean needUploadData) {
        if (needUploadData) {
            StringBuilder sb = new StringBuilder();
            // Builds a comma-separated id list with a trailing comma that is trimmed next; for ids
            // a and b this gives "a,b", and an empty selection sends "".
            for (WorksheetRecordListEntity entity : selectedList) {
                sb.append(entity.mRowId).append(",");
            }
            String rowIds = "";
            if (sb.length() > 0) {
                rowIds = sb.substring(0, sb.length() - 1);
            }
            mWorkSheetViewData.updateRowRelationRows(masterWorksheetId, masterRowId, controlId, isAdd, rowIds, viewId, appId, instanceId, workId)
                    .compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        // Runs after a successful stream finishes. The empty onError means a
                        // failed request neither refreshes the buttons nor updates the list.
                        @Override
                        public void onCompleted() {
                            mView.refreshButtonShow();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                if (isAdd) {
                                    ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
                                    // The array is sized from selectedList and filled from
                                    // sourceValue. toArray writes into it only when sourceValue
                                    // fits, so both lists must have the same length for the new
                                    // entities to get their data.
                                    workSheetRecordHistoryEntity.mDatas = new String[selectedList.size()];
                                    sourceValue.toArray(workSheetRecordHistoryEntity.mDatas);
                                    // Turns the source values now in mDatas into list entities,
                                    // appended to recordListEntityList, before the view receives
                                    // them.
                                    mWorkSheetViewData.generatedMoreRelevanceRowEntity(recordListEntityList, workSheetRecordHistoryEntity, 1, "", false, null, control);
                                    mView.newAddRowSuccess(recordListEntityList, sourceValue, true);
                                } else {
                                    mView.deleteNewRowSuccess(selectedList, true);
                                }
                            }
                        }
                    });
        } else {
            if (isAdd) {
                ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
                workSheetRecordHistoryEntity.mDatas = new String[selectedList.size()];
                sourceValue.toArray(workSheetRecordHistoryEntity.mDatas);
                mWorkSheetViewData.generatedMoreRelevanceRowEntity(recordListEntityList, workSheetRecordHistoryEntity, 1, "", false, null, control);
                mView.newAddRowSuccess(recordListEntityList, sourceValue, false);
            } else {
                mView.deleteNewRowSuccess(selectedList, false);
            }
        }

    }

    /**
     * Loads the full detail of a worksheet for an app and passes it to the view. Errors end
     * silently with no view callback.
     */
    @Override
    public void getWrokSheetTemplate(String appId, String workSheetId) {
        // 拿到工作表详情
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true)
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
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

    /**
     * Builds list entities from an already loaded record set without a network call, using the
     * localized unnamed string as the fallback title, then hands both the entities and the source
     * record set to the view.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        ArrayList<WorksheetRecordListEntity> recordListEntityList = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordListEntityList, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        mView.renderAddSuccess(recordListEntityList, workSheetRecordHistoryEntity);
    }

    /**
     * A null share result is dropped, so the view only renders when share data exists.
     */
    @Override
    public void getShareInfoByShareId(String shareId) {
        // 拿到分享的 额外属性
        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetShareIds workSheetShareIds) {
                        if (workSheetShareIds != null) {
                            mView.renderShareInfo(workSheetShareIds);
                        }
                    }
                });
    }

    /**
     * Fetches a linked row to check that it still exists before adding it. A row outside the given
     * view is rejected with a message; otherwise controls are pruned by permissions and hidden
     * fields, and the row is converted and added.
     */
    @Override
    public void getRelevanceRowByIdCheck(String workSheetId, String rowId, int getType, final String appId, final String viewId) {
        //校验关联行是否已删除
        mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, getType, getString(R.string.title), appId, viewId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (!rowDetailData.isViewData && !TextUtils.isEmpty(viewId)) { // 如果未显示在指定视图，过滤
                            mView.showMsg(R.string.relevance_row_not_in_view);
                        } else {
                            //如果权限不可读，则Remove该字段
                            if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                                // For each unreadable control id, a control that matches it
                                // directly or through its data source is removed, unless its
                                // attribute is 1; that control stays in the list and is only
                                // flagged for removal instead.
                                for (WorkSheetControlPermission workSheetControlPermission : rowDetailData.controlPermissions) {
                                    if (workSheetControlPermission.notRead) {
                                        // Removal goes through the iterator so the list can shrink
                                        // while it is being walked without a concurrent
                                        // modification error.
                                        Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                        while (iterator.hasNext()) {
                                            WorksheetTemplateControl control = iterator.next();
                                            if (control.mControlId.equals(workSheetControlPermission.controlId) || control.mDataSource.contains(workSheetControlPermission.controlId)) {
                                                if (control.mAttribute != 1) {
                                                    iterator.remove();
                                                } else {
                                                    control.needRemove = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //处理行记录隐藏的字段
                            if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                                // Hidden fields only set the flag on attribute-1 controls; other
                                // hidden controls are left in the list unchanged.
                                for (String hideContorlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl control = iterator.next();
                                        if (control.mControlId.equals(hideContorlId) && control.mAttribute == 1) {
                                            control.needRemove = true;
                                        }
                                    }
                                }
                            }
                            WorkSheetRelevanceRowData relevanceRowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);
                            mView.addRelevanceRowData(relevanceRowData);
                        }
                    }
                });
    }

    /**
     * The three setters pass the changed entity and control straight to the data layer, which
     * fills in the second, third or fourth special value.
     */
    @Override
    public void setSpecialSubValue(WorksheetRecordListEntity changeEntity, WorksheetTemplateControl control) {
        mWorkSheetViewData.setSecondSpecialValue(changeEntity, control);
    }

    @Override
    public void setThirdSpecialValue(WorksheetRecordListEntity changeEntity, WorksheetTemplateControl control) {
        mWorkSheetViewData.setThirdSpecialValue(changeEntity, control);
    }

    @Override
    public void setFourSpecialValue(WorksheetRecordListEntity changeEntity, WorksheetTemplateControl control) {
        mWorkSheetViewData.setFourSpecialValue(changeEntity, control);
    }

    /**
     * Loads the linked worksheet's detail on a long press and returns it with the caller's
     * control, row id and title so the view can act on that row. A null detail gives no callback.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfoLongClick(String mWorksheetId, final WorksheetTemplateControl worksheetTemplateControl, final String rowId, final String mTitle) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(mWorksheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderLongClickRelevanceDetail(workSheetDetail, worksheetTemplateControl, rowId, mTitle);
                        }
                    }
                });
    }

    /**
     * Starts a workflow for the given rows from a row button. The view gets the boolean reply
     * together with the button that triggered it.
     */
    @Override
    public void startProcess(String appId, ArrayList<String> mRowIds, final WorkSheetRowBtn mBtn) {
        RequestBody body = generateStartProcessBody(appId, mRowIds, mBtn);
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
     * Loads the linked row from the control's data source worksheet by the link's sid, passing an
     * empty view id plus the control's own app and view ids. The result is rendered together with
     * the link and the button for editing.
     */
    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl worksheetTemplateControl, WorkSheetRelevanceRowData relevanceRowData, final WorkSheetRowBtn workSheetRowBtn, int mUpdateType) {
        String sourceId = worksheetTemplateControl.mDataSource;
        String recordId = relevanceRowData.sid;
        String viewId = "";
        //获取行信息
        mWorkSheetViewData.getRowById(sourceId, recordId, mUpdateType, viewId, worksheetTemplateControl.appId, worksheetTemplateControl.viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderRelevanceRowAndEdit(rowDetailData, worksheetTemplateControl, relevanceRowData, workSheetRowBtn);
                        }
                    }
                });
    }

    /**
     * Fetches the linked row with get type fixed at 1 and no view id, for the multiple-relation
     * case; a null row gives no callback.
     */
    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String worksheetId, final WorksheetTemplateControl worksheetTemplateControl, final WorkSheetRowBtn workSheetRowBtn, final WorkSheetRelevanceRowData relevanceRowData) {
        mWorkSheetViewData.getRowById(worksheetId, relevanceRowData.sid, 1, "", worksheetTemplateControl.appId, null)
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(rowDetailData, worksheetTemplateControl, workSheetRowBtn, relevanceRowData);
                        }
                    }
                });
    }

    /**
     * Forwards the caller's flags and row unchanged so the view can match the loaded sheet detail
     * to the button, current-row choice and master sheet that asked for it.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfo(String worksheetId, final WorksheetTemplateControl worksheetTemplateControl, final WorkSheetRowBtn mBtn, final boolean isCurrentRow, final RowDetailData rowDetailData, final String masterSheetId) {
        // 拿到工作表详情
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail, worksheetTemplateControl, mBtn, isCurrentRow, rowDetailData, masterSheetId);
                        }
                    }
                });
    }

    /**
     * Serializes the start request to JSON with a UTF-8 JSON content type. Null row ids or a null
     * button leave those body fields at their defaults. The push id is derived from the view's
     * event bus id, so mView must be attached when this is called.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> rowIds, WorkSheetRowBtn mBtn) {
        StartWorkFlowProcessBody startWorkFlowProcessBody = new StartWorkFlowProcessBody();
        startWorkFlowProcessBody.appId = appId;
        if (rowIds != null) {
            startWorkFlowProcessBody.rowIds = rowIds;
        }
        if (mBtn != null) {
            startWorkFlowProcessBody.btnId = mBtn.btnId;
        }
        startWorkFlowProcessBody.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId());
        String json = new Gson().toJson(startWorkFlowProcessBody);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
