/*
 * Drives a worksheet view tab. Each public method starts one request through WorksheetViewData or
 * APKViewData, adds an RxUtil transformer for threading and loading UI, binds it to the view's
 * destroy event, and passes the result to a matching callback on mView. Loading runs as a chain:
 * getWorkSheetDetail renders the title, and its completion or failure starts
 * getAppDetailAndWorkSheet. That method zips field permissions, app detail and worksheet detail
 * into one object, then either renders it or opens an error screen. The other methods handle
 * views, filters, description edits, view permissions, join requests and the first record of a
 * record query.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewTabView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func3;

/**
 * T is bounded by the tab view interface, so every mView call here resolves against
 * INewWorkSheetViewTabView.
 */
public class NewWorkSheetViewTabPresenter<T extends INewWorkSheetViewTabView> extends BasePresenter<T>
        implements INewWorkSheetViewTabPresenter {

    /**
     * Serves every worksheet request in this class: detail, field and view permissions, views,
     * filters, description, record history and template generation.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Used only for the app detail in the zipped load and for the join request in addAppApply.
     */
    private final APKViewData mApkViewData;

    public NewWorkSheetViewTabPresenter(WorksheetViewData workSheetViewData, APKViewData apkViewData) {
        mWorkSheetViewData = workSheetViewData;
        mApkViewData = apkViewData;
    }

    /**
     * Asks for the detail with an empty app id, while the follow-up load passes the real app id
     * for the same worksheet.
     */
    @Override
    public void getWorkSheetDetail(String workSheetId) {
        // The detail title is rendered first. The full app and worksheet load starts from
        // onCompleted, or from onError if this request fails.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, "", true)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {
                        // The ids come from mView at this moment, not from the workSheetId
                        // argument, so the follow-up uses whatever the view currently reports.
                        getAppDetailAndWorkSheet(mView.getAppId(), mView.getWorkSheetId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here prints the trace and still starts the follow-up load,
                        // which handles its own errors.
                        e.printStackTrace();
                        getAppDetailAndWorkSheet(mView.getAppId(), mView.getWorkSheetId());
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // A null detail skips the title, but completion still triggers the full
                        // load.
                        if (workSheetDetail != null) {
                            mView.refreshDetailTitle(workSheetDetail);
                        }
                    }
                });
    }

    /**
     * The whole screen depends on three requests together, so the result is all or nothing.
     */
    @Override
    public void getAppDetailAndWorkSheet(String appId, String workSheetId) {
        // zip emits only once each of the three sources has emitted, pairing their items in order.
        // If any one of them errors, the combined stream errors, nothing is rendered and onError
        // runs.
        Observable.zip(mWorkSheetViewData.getViewFieldPermission(workSheetId, appId, ""), mApkViewData.getAppDetail(appId), mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true),
                        new Func3<ArrayList<WorkSheetControlPermission>, AppDetailData, WorkSheetDetail, AppDetailDataWorksheetData>() {
                            @Override
                            public AppDetailDataWorksheetData call(ArrayList<WorkSheetControlPermission> workSheetControlPermissions, AppDetailData appDetailData, WorkSheetDetail workSheetDetail) {
                                // The Func3 receives permissions, app detail, detail in that
                                // order, but the constructor takes detail, permissions, app
                                // detail. Keep the argument order in step if either side changes.
                                return new AppDetailDataWorksheetData(workSheetDetail, workSheetControlPermissions, appDetailData);
                            }
                        }
                ).compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailDataWorksheetData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d(e.getMessage());
                        // Only an APIException whose errorCode is 300006 changes the UI, by
                        // showing the join view. Every other failure is only logged through L.d.
                        if (e instanceof APIException) {
                            if (((APIException) e).errorCode == 300006) {
                                mView.showJoinAppView();
                            }
                        }
                    }

                    @Override
                    public void onNext(AppDetailDataWorksheetData appDetailDataWorksheetData) {
                        // A result code of 1 renders the combined data. Any other code, for
                        // example 0, goes to intoErrorActivity with that code, and nothing is
                        // rendered.
                        if (appDetailDataWorksheetData.mWorkSheetDetail.mResultCode != 1) {
                            mView.intoErrorActivity(appDetailDataWorksheetData.mWorkSheetDetail.mResultCode);
                        } else {
                            mView.renderWorkSheetDetail(appDetailDataWorksheetData);
                        }
                    }
                });
    }

    @Override
    public void addAppApply(String appId) {
        // The second argument is passed as an empty string.
        mApkViewData.addAppApply(appId, "")
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // true shows the success message and disables the apply control. false
                        // shows only the failure message and leaves the control enabled.
                        if (aBoolean) {
                            mView.showMsg(R.string.task_apply_success);
                            mView.setApplyDisabled();
                        } else {
                            mView.showMsg(R.string.task_apply_fail);
                        }
                    }
                });

    }
    /**
     * The result list goes straight to renderWorkSheetViews. On error the view gets no callback,
     * and the transformer's dialog handling is all that runs.
     */
    @Override
    public void getWorkSheetViews(String appId, String workSheetId) {
        mWorkSheetViewData.getWorkSheetViews(workSheetId, appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetView>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetView> workSheetViews) {
                        mView.renderWorkSheetViews(workSheetViews);
                    }
                });
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, boolean isHandGet) {
        // Delegates with refreshList false, so only rendering and the optional dialog happen.
        getWorkSheetFilters(worksheetId, isHandGet, false);
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, boolean isHandGet, boolean refreshList) {
        mWorkSheetViewData.getWorkSheetFilters(worksheetId)
                .compose(isHandGet ? RxUtil.commonWithDialog(mView) : RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
                        // A null list skips rendering, but the dialog and the refresh below still
                        // run. When the list is present it reaches the view first, so both see the
                        // new filters.
                        if (workSheetFilterLists != null) {
                            mView.renderWorkSheetFilters(workSheetFilterLists);

                        }
                        if (isHandGet) {
                            mView.showFilterDialog();
                        }
                        if(refreshList){
                            mView.refreshFilterList();
                        }
                    }
                });
    }

    @Override
    public void createFilter(String name, ArrayList<WorkSheetFilterItem> items, int type, String sourceId, String appId) {
        Gson gson = new Gson();
        // The same Gson instance prepares the items and then serializes them, and the JSON string
        // is what gets saved.
        ArrayList<WorkSheetFilterItem> uploadItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(items, gson);
        String itemsJson = gson.toJson(uploadItems);
        // The first argument is an empty string. name, type, sourceId and appId are passed through
        // unchanged.
        mWorkSheetViewData.saveWorksheetFilter("", name, type, sourceId, itemsJson, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList workSheetFilterList) {
                        // Only a non-null saved filter is reported. Errors and null results give
                        // the view no callback.
                        if (workSheetFilterList != null) {
                            mView.createFilterSuccess(workSheetFilterList);
                        }
                    }
                });
    }

    @Override
    public void deleteWorksheetView(WorkSheetView workSheetView, String appId) {
        // Only the viewId is sent. The full WorkSheetView object is kept for the success callback.
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId, appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result reports success, and it passes the same instance the
                        // caller handed in.
                        if (aBoolean) {
                            mView.deleteViewSuccess(workSheetView);
                        }
                    }
                });
    }

    @Override
    public void copyWorksheetView(String viewId, String appId) {
        // The server returns the new copy, and only a non-null copy reaches copyViewSuccess.
        mWorkSheetViewData.copyWorksheetView(viewId, appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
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
    public void editDesc(String workSheetId, String desc) {
        // Uses the plain transformer, so no progress dialog is shown while the description saves.
        mWorkSheetViewData.editWorkSheetDec(workSheetId, desc)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reports false with the submitted desc, so the view hears back
                        // on both success and error paths.
                        mView.renderDescResult(false, desc);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.renderDescResult(aBoolean, desc);
                    }
                });
    }

    @Override
    public void getViewPermission(String appId, String workSheetId, String viewId) {
        // Same request as getNewViewPermission. Only the view callback that receives the data
        // differs.
        mWorkSheetViewData.getWorkSheetViewPermission(appId, workSheetId, viewId)
                .compose(RxUtil.commonWithDialog(mView))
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


    @Override
    public void getNewViewPermission(String appId, String workSheetId, String viewId) {
        // Identical to getViewPermission except for the callback,
        // renderNewViewPermissionIntoBatch. A null result is ignored in both.
        mWorkSheetViewData.getWorkSheetViewPermission(appId, workSheetId, viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData workSheetViewPermissionData) {
                        if (workSheetViewPermissionData != null) {
                            mView.renderNewViewPermissionIntoBatch(workSheetViewPermissionData);
                        }
                    }
                });
    }

    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, int status, String sortControls, String filterControls, boolean isUnread, boolean isLoadMore, int getType, String appId, String viewId, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, WorksheetTemplateEntity template) {
        // Fetches only page 1 with a page size of 20. The title and unnamed labels come from
        // string resources. Unlike the other methods, this one applies the destroy binding, then
        // the async schedulers, then the loading view.
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, 1, 20, isUnread, getType, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity resultData) {
                        // Generation runs on the result before the emptiness check, using the same
                        // template, status, permissions and view that were passed in.
                        mWorkSheetViewData.generateRecordTemplate(resultData, template, getString(R.string.unnamed), status, mControlPermissions, workSheetView);
                        // When at least one record exists, only the first is rendered.
                        if (resultData.mRecordListEntities != null && resultData.mRecordListEntities.size() > 0) {
                            mView.renderFirstEntity(resultData.mRecordListEntities.get(0));
                        } else {
                            // With no records, a placeholder entity is built from the template.
                            // Each list is a separate shallow clone, so adding system controls to
                            // one touches neither the other nor template.mControls.
                            WorksheetRecordListEntity worksheetRecordListEntity = new WorksheetRecordListEntity();
                            worksheetRecordListEntity.mShowControls = (ArrayList<WorksheetTemplateControl>) template.mControls.clone();
                            worksheetRecordListEntity.mStageShowControls = (ArrayList<WorksheetTemplateControl>) template.mControls.clone();
                            WorkSheetControlUtils.addSystemControls(worksheetRecordListEntity.mShowControls);
                            WorkSheetControlUtils.addSystemControls(worksheetRecordListEntity.mStageShowControls);
                            mView.renderFirstEntity(worksheetRecordListEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Defers to SimpleSubscriber's own error handling and adds nothing.
                        super.onError(e);
                    }
                });
    }
}
