/*
 * Presenter for a full-screen stage view of worksheet records. Loading starts with
 * getAppWorkSheetDetailInfo, which zips field permissions and worksheet detail into one
 * AppDetailDataWorksheetData. Record pages then come from getWorkSheetStageRecordHistory: a first
 * page with no stage key through getAllStageData, then further pages for one stage's kanBanKey
 * through getStageMoreData. Each page passes through generaRecordStageViewData before the view
 * renders it. Other methods manage saved filters, copy and delete views, fetch related detail and
 * view permissions, and move a row to another stage by uploading the grouping control's new value.
 * The only shared state is the injected WorksheetViewData and the attached mView.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordFullScreenView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Generic over the view type; each callback reports to mView, inherited from BasePresenter.
 */
public class WorkSheetStageViewRecordFullScreenPresenter<T extends IWorkSheetStageViewRecordFullScreenView> extends BasePresenter<T> implements IWorkSheetStageViewRecordFullScreenPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetStageViewRecordFullScreenPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getAppWorkSheetDetailInfo(String appId, String workSheetId) {
        // zip emits one combined value only after both requests have emitted; an error from either
        // one ends the combined stream in onError, where the message is only logged.
        Observable.zip(
                mWorkSheetViewData.getViewFieldPermission(workSheetId, appId, ""),
                mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true), new Func2<ArrayList<WorkSheetControlPermission>, WorkSheetDetail, AppDetailDataWorksheetData>() {
                    @Override
                    public AppDetailDataWorksheetData call(ArrayList<WorkSheetControlPermission> workSheetControlPermissions, WorkSheetDetail workSheetDetail) {
                        return new AppDetailDataWorksheetData(workSheetDetail, workSheetControlPermissions);
                    }
                })
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailDataWorksheetData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d(e.getMessage());
                    }

                    @Override
                    public void onNext(AppDetailDataWorksheetData appDetailDataWorksheetData) {
                        // A detail result code other than 1 goes to the error screen with that
                        // code and the entity name; the try/catch keeps any exception from
                        // intoErrorActivity inside this callback.
                        if (appDetailDataWorksheetData.mWorkSheetDetail.mResultCode != 1) {
                            try {
                                mView.intoErrorActivity(appDetailDataWorksheetData.mWorkSheetDetail.mResultCode, appDetailDataWorksheetData.mWorkSheetDetail.mEntityname);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            mView.renderWorkSheetDetail(appDetailDataWorksheetData);
                        }
                    }
                });
    }

    @Override
    public void getAllStageData(
            String worksheetId,
            String keyWords,
            int searchType,
            int status,
            String sortControls,
            String filterControls,
            boolean isUnread,
            boolean isLoadMore,
            int getType,
            String appId,
            String viewId,
            ArrayList<WorkSheetControlPermission> mControlPermissions,
            WorkSheetView workSheetView,
            WorksheetTemplateEntity template,
            String relationSheetId) {
        // First load: page 1 with page size 20 and a null final argument, where getStageMoreData
        // passes a stage's kanBanKey instead; the localized title and unnamed strings are handed
        // to the request as well.
        mWorkSheetViewData.getWorkSheetStageRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls,
                getString(com.lorbedor.R.string.title), status, 1, 20, isUnread, getType, getString(com.lorbedor.R.string.unnamed), appId, viewId, mControlPermissions, workSheetView, relationSheetId, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {
                        // Ids are logged, then the error screen gets the entity name when the
                        // entity carries detail and null otherwise.
                        if (entity.resultCode != 1) {
                            L.d("worksheetId:" + worksheetId + " appId:" + appId + "  viewid:" + viewId);
                            if (null != entity.mWorkSheetDetail) {
                                mView.intoErrorActivity(entity.resultCode, entity.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(entity.resultCode, null);
                            }
                        } else {
                            // The entity is processed with the template, status, permissions and
                            // view before the same object goes to renderAllStageData, so the view
                            // receives it after that step.
                            mWorkSheetViewData.generaRecordStageViewData(entity, template, status, mControlPermissions, workSheetView, getString(com.lorbedor.R.string.unnamed));
                            mView.renderAllStageData(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps SimpleSubscriber's own handling before the view
                        // shows the error.
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    @Override
    public void getStageMoreData(String worksheetId, String keyWords, int searchType, int status, String sortControls, String filterControls, boolean isUnread,
                                 boolean isLoadMore, int getType, String appId, String viewId, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView,
                                 WorksheetTemplateEntity template, String relationSheetId, WorkSheetRowStage stage) {
        // Same request as getAllStageData, but scoped to one stage: the page index comes from
        // stage.pageIndex, the size stays 20, and stage.kanBanKey is the final argument; with
        // pageIndex 3 this asks for the third page of 20, and pageIndex is sent as given, not
        // advanced here.
        mWorkSheetViewData.getWorkSheetStageRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls,
                getString(com.lorbedor.R.string.title), status, stage.pageIndex, 20, isUnread, getType, getString(com.lorbedor.R.string.unnamed), appId, viewId, mControlPermissions, workSheetView, relationSheetId, stage.kanBanKey)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {
                        if (entity.resultCode != 1) {
                            L.d("worksheetId:" + worksheetId + " appId:" + appId + "  viewid:" + viewId);
                            if (null != entity.mWorkSheetDetail) {
                                mView.intoErrorActivity(entity.resultCode, entity.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(entity.resultCode, null);
                            }
                        } else {
                            mWorkSheetViewData.generaRecordStageViewData(entity, template, status, mControlPermissions, workSheetView, getString(com.lorbedor.R.string.unnamed));
                            // renderMoreData receives the stage together with the entity so the
                            // view can place the page under that stage.
                            mView.renderMoreData(stage, entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, boolean isHandGet) {
        // The two-argument form delegates with refreshList false, so this entry point never
        // triggers refreshFilterList.
        getWorkSheetFilters(worksheetId, isHandGet, false);
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, final boolean isHandGet, final boolean refreshList) {
        // isHandGet selects the dialog variant of the transformer, and afterwards opens the filter
        // dialog; otherwise the plain variant is used.
        mWorkSheetViewData.getWorkSheetFilters(worksheetId)
                .compose(isHandGet ? RxUtil.<ArrayList<WorkSheetFilterList>>commonWithDialog(mView) : RxUtil.<ArrayList<WorkSheetFilterList>>common(mView))
                .compose(WorkSheetStageViewRecordFullScreenPresenter.this.<ArrayList<WorkSheetFilterList>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
                        // The three steps are independent: a null list skips rendering, but the
                        // filter dialog and list refresh still follow their flags, in that order.
                        if (workSheetFilterLists != null)
                            mView.renderWorkSheetFilters(workSheetFilterLists);
                        if (isHandGet)
                            mView.showFilterDialog();
                        if (refreshList)
                            mView.refreshFilterList();
                    }
                });
    }

    @Override
    public void createFilter(String name, ArrayList<WorkSheetFilterItem> mUnAvaliableItems, int type, String sourceId, String appId) {
        Gson gson = new Gson();
        // The items are first transformed by WorkSheetCustomFilterUtil using the same Gson
        // instance, then serialized into one JSON string sent as the filter body with name, type,
        // sourceId and appId.
        ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mUnAvaliableItems, gson);
        String s = gson.toJson(workSheetFilterItems);
        mWorkSheetViewData.saveWorksheetFilter("", name, type, sourceId, s, appId)
                .compose(RxUtil.<WorkSheetFilterList>commonWithDialog(mView))
                .compose(WorkSheetStageViewRecordFullScreenPresenter.this.<WorkSheetFilterList>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList workSheetFilterList) {
                        // Only a non-null saved filter is reported to the view; an error produces
                        // no callback.
                        if (workSheetFilterList != null)
                            mView.createFilterSuccess(workSheetFilterList);
                    }
                });
    }

    @Override
    public void deleteWorksheetView(WorkSheetView workSheetView, String appId) {
        // Only viewId is sent, so workSheetView must be non-null; the same object goes back to
        // deleteViewSuccess when the server answers true, and false produces no callback.
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId, appId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean)
                            mView.deleteViewSuccess(workSheetView);
                    }
                });
    }

    @Override
    public void copyWorksheetView(String viewId, String appId) {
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
                        // The copy reported to the view is the object returned by the server; a
                        // null result produces no callback.
                        if (workSheetView != null)
                            mView.copyViewSuccess(workSheetView);
                    }
                });
    }

    @Override
    public void updateRowStage(String workSheetId, String rowId, WorkSheetRowStage worksheetDetailStage, String appId, String viewId, WorksheetTemplateControl viewGroupControl) {
        // The upload is a JSON array with a single cell: the grouping control's id, name and type,
        // with the target stage's kanBanKey as the value.
        ArrayList<WorkSheetControlUploadBean> mUploadCells = new ArrayList<>();
        Gson gson = new Gson();

        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = viewGroupControl.mControlId;
        bean.controlname = viewGroupControl.mControlName;
        bean.type = viewGroupControl.mType;
        bean.value = worksheetDetailStage.kanBanKey;
        // "-1" stands for the empty group, which is uploaded as an empty value
        if ("-1".equals(worksheetDetailStage.kanBanKey)) {
            bean.value = "";
        }
        mUploadCells.add(bean);

        // The list is serialized before it is cleared, so clearing does not change updateData; the
        // request also carries the socket id from util().socketManager().
        String updateData = gson.toJson(mUploadCells);
        mUploadCells.clear();
        mWorkSheetViewData.updateWorksheetRow(workSheetId, rowId, updateData, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error is reported to crash tracking and counts as a failed
                        // drag.
                        CrashReport.postCatchedException(e);
                        mView.dragSuccess(false);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // responseBody.string() reads the body once and fastjson parses it.
                            // getBoolean returns a Boolean, so a missing success key is unboxed
                            // from null and throws, which lands in the catch as a failed drag.
                            String logsJson = responseBody.string();

                            JSONObject object = JSONObject.parseObject(logsJson);
                            boolean success = object.getBoolean("success");
                            object.get("data");
                            object.getIntValue("error_code");
                            String error_msg = object.getString("error_msg");
                            // success true reports a completed drag; false reports a failed drag
                            // and also shows the server's error_msg.
                            if (success) {
                                mView.dragSuccess(true);
                            } else {
                                mView.dragSuccess(false);
                                mView.showMsg(error_msg);
                            }
                        } catch (Exception e) {
                            // Any exception while reading or parsing the body is reported as a
                            // failed drag.
                            mView.dragSuccess(false);
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void setSpecialControlValue(WorksheetTemplateControl templateControl) {
        // No request is made: the static WorksheetViewData.setSpecialValue is applied to
        // templateControl with null as its first argument, and the view is not called.
        WorksheetViewData.setSpecialValue(null, templateControl);
    }

    @Override
    public void getRelevanceWorkSheetDetail(String worksheetId) {
        // Fetches detail for a related worksheet with a null appId and hands any non-null detail
        // to renderRelevanceWorkSheetDetail.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null)
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail);
                    }
                });
    }

    @Override
    public void getViewPermission(String appId, String workSheetId, String viewId) {
        // The permission for the given app, worksheet and view is passed to
        // renderViewPermissionIntoBatch only when non-null.
        mWorkSheetViewData.getWorkSheetViewPermission(appId, workSheetId, viewId)
                .compose(RxUtil.<WorkSheetViewPermissionData>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData workSheetViewPermissionData) {
                        if (null != workSheetViewPermissionData)
                            mView.renderViewPermissionIntoBatch(workSheetViewPermissionData);
                    }
                });
    }

}
