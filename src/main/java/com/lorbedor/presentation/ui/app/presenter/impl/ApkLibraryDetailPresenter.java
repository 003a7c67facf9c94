/*
 * Presents one app library entry and the flow for installing it. It loads the library's detail for
 * rendering, and it loads the company list either to open the install dialog or to find one
 * company for the worksheet-count dialog. It also asks the APK view data to install the library
 * into a chosen project. Each request is an Rx observable from one of the two injected view-data
 * objects, composed with an RxUtil transformer for mView and then with bindToDestroyEvent before
 * subscribing. Every result goes back to mView, and the presenter keeps no state beyond the two
 * references set in the constructor.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IApkLibraryDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.List;

import rx.Subscriber;

public class ApkLibraryDetailPresenter<T extends IApkLibraryDetailView> extends BasePresenter<T> implements IApkLibraryDetailPresenter {

    /**
     * Source of the library detail and install requests.
     */
    private final APKViewData mApkViewData;
    /**
     * Source of the company list used by both company-based actions.
     */
    private final CompanyViewData mCompanyViewData;

    public ApkLibraryDetailPresenter(
            APKViewData apkViewData, CompanyViewData companyViewData) {
        super();
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getApkLibraryDetail(String libraId) {
        // Each emitted AppLibrary is passed straight to renderLibraryDetail. A failure only
        // reaches the debug log call, so the view receives no callback when loading fails.
        mApkViewData.getAppLibraryDetail(libraId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppLibrary>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(AppLibrary library) {
                        mView.renderLibraryDetail(library);
                    }
                });
    }

    @Override
    public void getCompanies() {
        // The whole company list goes to showInstallAppDialog unfiltered, even when it is empty. A
        // failure produces no view call.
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
                        mView.showInstallAppDialog(companies);
                    }
                });
    }

    @Override
    public void installApp(String appLibraryId, String projectId) {
        // The "project_mine" choice is sent as an empty project id; any other id is sent
        // unchanged. For example, "project_mine" becomes "" while "p42" stays "p42". A null
        // projectId throws here before any request is made.
        if (projectId.equals("project_mine")) {
            projectId = "";
        }
        // A copy is needed because projectId is reassigned above, and the anonymous subscriber can
        // only capture an effectively final variable. The view therefore receives the id exactly
        // as it was sent.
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
                        // Only a non-null HomeApp counts as success. A null result reports false
                        // with no error, and onError reports false together with the Throwable.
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

                        // Every company whose id equals companyId opens the dialog. If none match,
                        // nothing is shown, and several matches would show one dialog each.
                        for (Company company : companies) {

                            if (company.companyId.equals(companyId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }
}
