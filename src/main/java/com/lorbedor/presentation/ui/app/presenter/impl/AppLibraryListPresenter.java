/*
 * Backs a list of app libraries for a category and the install flow started from one list item.
 * Libraries are fetched per category and rendered as a list. The company list is fetched to open
 * an install dialog tied to the clicked position. Installing sends the library id with the chosen
 * project id and reports success, failure or error. A separate lookup picks the company with a
 * given id for the worksheet-count dialog. Every request passes through an RxUtil transformer and
 * bindToDestroyEvent before subscribing.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppLibraryListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AppLibraryListPresenter<T extends IAppLibraryListView> extends BasePresenter<T> implements IAppLibraryListPresenter {

    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public AppLibraryListPresenter(
            APKViewData apkViewData, CompanyViewData companyViewData) {
        super();
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getAppLibraries(String categoryId) {
        mApkViewData.getAppsLibraryInfo(categoryId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<AppLibrary>>() {
                    @Override
                    public void onCompleted() {
                        // The refresh indicator is cleared on completion and on error.
                        mView.hiderRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hiderRefresh();
                    }

                    @Override
                    public void onNext(ArrayList<AppLibrary> appList) {
                        // Each emission is handed to the view as one complete list.
                        mView.renderLibraries(appList);
                    }
                });
    }

    @Override
    public void getCompanies(final int clickPostion) {
        // clickPostion is captured unchanged and returned with the companies, so the view can tie
        // the dialog back to the item that was tapped. A failure makes no view call.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showInstallAppDialog(companies, clickPostion);
                    }
                });
    }

    @Override
    public void installApp(String appLibraryId, String projectId) {
        // Choosing "project_mine" produces installApp(id, ""); any other id passes through
        // unchanged. A null projectId throws here before any request is sent.
        if (projectId.equals("project_mine")) {
            projectId = "";
        }
        // projectId is reassigned above, so this effectively final copy is what the anonymous
        // subscriber captures and reports back.
        final String finalProjectId = projectId;
        mApkViewData.installApp(appLibraryId, projectId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HomeApp>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.installAppResult(false, null, e, finalProjectId);
                    }

                    @Override
                    public void onNext(HomeApp app) {
                        // A non-null app means success. A null app reports failure with no error,
                        // while onError reports failure with the Throwable.
                        if (app != null) {
                            mView.installAppResult(true, app, null, finalProjectId);
                        } else {
                            mView.installAppResult(false, null, null, finalProjectId);
                        }
                    }
                });
    }

    @Override
    public void getCompanyByIdAndShowDialog(String companyId) {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {

                        for (Company company : companies) {

                            // Every matching company opens the dialog, and no match shows nothing.
                            if (company.companyId.equals(companyId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }
}
