/*
 * Turns identifiers taken from a web page into native screens or dialogs: knowledge nodes, task
 * links, worksheet shares, app libraries and worksheet ids. Each public method starts one request
 * on one of the injected view-data sources and passes it through an RxUtil transformer and
 * bindToDestroyEvent. In onNext it then either calls back into the IWebView or starts an activity
 * through Bundler. Most error paths show the error message and finish the view. Apart from the
 * injected sources, the only mutable state is a per-request flag in
 * getWorkSheetDetailInfoOrCustomPage that decides which callback closes the screen.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;
import com.lorbedor.presentation.ui.other.view.IWebView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func3;

public class WebViewPresenter<T extends IWebView> extends BasePresenter<T> implements IWebViewPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    private final TaskViewData mTaskViewData;
    private final WorksheetViewData mWorkSheetViewData;
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public WebViewPresenter(KnowledgeViewData knowledgeViewData, TaskViewData taskViewData,
                            WorksheetViewData worksheetViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mTaskViewData = taskViewData;
        mWorkSheetViewData = worksheetViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Resolves a node id and routes by node type. Type 2 opens the node detail, and type 1 is
     * passed back to the view through getUserRootExist(true, node). Any other type value does
     * nothing and leaves the screen open.
     */
    @Override
    public void getNodeDetail(String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(this.<Node>bindToDestroyEvent())
                .compose(RxUtil.<Node>common(mView))
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.noPermission();
                    }

                    @Override
                    public void onNext(Node node) {
                        // A null node or one with an empty node_id is treated as a closed share.
                        // It shows folder_closed_share and reports no permission, the same outcome
                        // as a request error except for the message text.
                        if (node == null || TextUtils.isEmpty(node.node_id)) {
                            Toastor.showToast(mView.context(), com.lorbedor.R.string.folder_closed_share);
                            mView.noPermission();
                        } else {
                            if (node.type == 2) {//文件
                                mView.jumpToNodeDetail(node);
                            } else if (node.type == 1) {//文件夹
                                mView.getUserRootExist(true, node);
                            }

                        }
                    }
                });
    }

    /**
     * Fetches the same node detail as getNodeDetail but through the dialog transformer, and opens
     * the folder only when visible_type is 4. Any other value shows no_permission and finishes the
     * view. The node is read without a null check, so the source must emit a non-null node.
     */
    @Override
    public void getUserRootExist(String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.noPermission();
                    }

                    @Override
                    public void onNext(Node node) {
                        if (node.visible_type == 4) {
                            mView.openNodeFolder(node);
                        } else {
                            Toastor.showToast(mView.context(), getString(com.lorbedor.R.string.no_permission));
                            mView.finishView();
                        }
                    }
                });
    }

    /**
     * Looks a task link up through TaskViewData. A null result is ignored and the screen stays
     * open, while an error shows its message and finishes the view.
     */
    @Override
    public void getDetailByUrl(String linkUrl) {
        mTaskViewData.getDetailByUrl(linkUrl)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.finishView();
                    }

                    @Override
                    public void onNext(Node node) {
                        if (node != null) {
                            mView.getDetailBuUrl(node);
                        }
                    }
                });
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.<WorkSheetShareIds>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetShareIds>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.finishView();
                    }

                    @Override
                    public void onNext(WorkSheetShareIds workSheetShareIds) {
                        // A null share result closes the screen. Errors show a message and close
                        // the screen as well.
                        if (workSheetShareIds == null) {
                            mView.finishView();
                            return;
                        }
                        // An empty or null rowId routes to the worksheet list with the worksheet,
                        // app and view ids. A non-empty rowId opens the row detail with the whole
                        // share object.
                        if (TextUtils.isEmpty(workSheetShareIds.rowId)) {
                            mView.jumpToWorkSheetListActivity(workSheetShareIds.worksheetId, workSheetShareIds.appId, workSheetShareIds.viewId);
                        } else {
                            mView.jumpToRowDetailActivity(workSheetShareIds);
                        }
                    }
                });
    }

    @Override
    public void getAppLibraryDetail(String libraryId) {
        // Whatever the request emits is handed to showLibraryDialog without a check, null
        // included; only an error closes the screen.
        mApkViewData.getAppLibraryDetail(libraryId)
                .compose(RxUtil.<AppLibrary>commonWithDialog(mView))
                .compose(this.<AppLibrary>bindToDestroyEvent())
                .subscribe(new Subscriber<AppLibrary>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.finishView();
                    }

                    @Override
                    public void onNext(AppLibrary appLibrary) {
                        mView.showLibraryDialog(appLibrary);
                    }
                });
    }


    /**
     * Loads the company list for the install dialog and passes the caller's appLibrary through
     * unchanged beside it. An error finishes the view without showing a message, unlike the other
     * lookups here.
     */
    @Override
    public void getCompanies(AppLibrary appLibrary) {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.finishView();
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showInstallAppDialog(companies, appLibrary);
                    }
                });
    }

    @Override
    public void installApp(String libraryId, String projectId) {
        // The literal project_mine is sent as an empty project id. For example, installApp("lib1",
        // "project_mine") requests with "", and installAppResult also receives "". projectId must
        // be non-null because equals is called on it.
        if (projectId.equals("project_mine")) projectId = "";
        // A separate final copy is needed because projectId is reassigned above, and the anonymous
        // subscriber can only capture effectively final locals.
        String finalProjectId = projectId;
        mApkViewData.installApp(libraryId, projectId)
                .compose(RxUtil.<HomeApp>common(mView))
                .compose(this.<HomeApp>bindToDestroyEvent())
                .subscribe(new Subscriber<HomeApp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.installAppResult(false, null, e, finalProjectId);
                    }

                    @Override
                    public void onNext(HomeApp homeApp) {
                        // installAppResult covers three outcomes: success with the app, failure
                        // with the throwable from onError, and failure with neither when the
                        // request emits null.
                        if (homeApp != null) {
                            mView.installAppResult(true, homeApp, null, finalProjectId);
                        } else {
                            mView.installAppResult(false, null, null, finalProjectId);
                        }
                    }
                });
    }

    @Override
    public void getWorkSheetDetailInfo(String appId, String workSheetId, String viewId) {
        // zip waits for one value from each of the three requests and combines them into one
        // AppDetailDataWorksheetData. If any request fails, the combined stream fails and onError
        // runs, so no partial result reaches the view. The permission lookup is called with an
        // empty third argument.
        Observable.zip(
                mWorkSheetViewData.getViewFieldPermission(workSheetId, appId, ""),
                mApkViewData.getAppDetail(appId),
                mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true),
                new Func3<ArrayList<WorkSheetControlPermission>, AppDetailData, WorkSheetDetail, AppDetailDataWorksheetData>() {
                    @Override
                    public AppDetailDataWorksheetData call(ArrayList<WorkSheetControlPermission> workSheetControlPermissions, AppDetailData appDetailData, WorkSheetDetail workSheetDetail) {
                        return new AppDetailDataWorksheetData(workSheetDetail, workSheetControlPermissions, appDetailData);
                    }
                })
                .compose(RxUtil.<AppDetailDataWorksheetData>commonWithDialog(mView))
                .compose(this.<AppDetailDataWorksheetData>bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailDataWorksheetData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d(e.getMessage());
                        Toastor.showToast(mView.context(), e.getMessage());
                        mView.finishView();
                    }

                    @Override
                    public void onNext(AppDetailDataWorksheetData appDetailDataWorksheetData) {
                        // Only result code 1 builds the worksheet. Any other code opens the row
                        // error screen with that code and the worksheet id and then finishes this
                        // screen; for example, code 4 shows the error screen with 4. This differs
                        // from getWorkSheetDetailInfoOrCustomPage, where code 4 leads to a custom
                        // page.
                        if (appDetailDataWorksheetData.mWorkSheetDetail.mResultCode != 1) {
                            Bundler.workSheetRowErrorActivity(appDetailDataWorksheetData.mWorkSheetDetail.mResultCode)
                                    .mWorksheetId(workSheetId)
                                    .start(mView.context());
                            mView.finishView();
                        } else {
                            mView.createWorkSheet(appDetailDataWorksheetData, appId, workSheetId, viewId);
                        }
                    }
                });
    }

    /**
     * Opens either the worksheet view tabs or a custom page. Result code 4, or an APIException
     * with code 99999, routes to getPageName, which finishes the screen after opening the page.
     * Every other result opens the tab activity with currentViewId, and onCompleted then finishes
     * this screen.
     */
    @Override
    public void getWorkSheetDetailInfoOrCustomPage(String appId, String workSheetId, String viewId, String currentViewId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true)
                .compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    // Held per subscriber, so each call to this method starts with false; it is
                    // set only just before getPageName is started from onNext.
                    private boolean mPageNameRequested;

                    @Override
                    public void onCompleted() {
                        // onCompleted closes this screen after a normal result. When getPageName
                        // is started from onNext, the screen stays open and getPageName closes it
                        // after opening the page.
                        if (!mPageNameRequested) {
                            mView.finishView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors other than code 99999 show a message and close the screen, since
                        // onCompleted does not run after onError.
                        if (e instanceof APIException && ((APIException) e).errorCode == 99999) {
                            getPageName(workSheetId);
                        } else {
                            Toastor.showToast(mView.context(), e.getMessage());
                            mView.finishView();
                        }
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // A null workSheetDetail falls to the else branch and still opens the tab
                        // activity.
                        if (workSheetDetail != null && workSheetDetail.mResultCode == 4) {
                            mPageNameRequested = true;
                            getPageName(workSheetId);
                        } else {
                            Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(workSheetId), viewId)
                                    .mCurrentViewId(currentViewId)
                                    .start(mView.context());
                        }
                    }
                });
    }

    /**
     * Fetches the page name for a worksheet id, opens the custom page built from the id and that
     * name, then finishes this screen. onError is not overridden here, so failures go to
     * SimpleSubscriber's handling and this method does not finish the view.
     */
    private void getPageName(String workSheetId) {
        mWorkSheetViewData.getPageName(workSheetId)
                .compose(RxUtil.<String>commonWithDialogDelay(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String pageName) {
                        Bundler.customPageActivity(new AppWorkSheet(workSheetId, pageName))
                                .start(mView.context());
                        mView.finishView();
                    }
                });
    }

    @Override
    public void getCompanyByIdAndShowDialog(String projectId) {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // Every company whose companyId equals projectId gets its own dialog, so
                        // duplicates show several dialogs and no match shows none. Request errors
                        // are ignored. Each companyId must be non-null because equals is called on
                        // it.
                        for (Company company : companies) {
                            if (company.companyId.equals(projectId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }

    @Override
    public void getAppDetail(String appId) {
        mApkViewData.getAppDetail(appId)
                .compose(RxUtil.<AppDetailData>commonWithDialogDelay(mView))
                .compose(this.<AppDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {

                    }
                });
    }
}
