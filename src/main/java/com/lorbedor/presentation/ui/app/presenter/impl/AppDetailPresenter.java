/*
 * Drives an app detail screen: it loads the detail, copies the app under a derived name, applies
 * to join the app, looks up a company for the worksheet-count dialog and toggles a worksheet's
 * status. Each action builds one request from the injected APK or company view data. It composes
 * an RxUtil transformer for mView and bindToDestroyEvent, then reports the outcome through a
 * matching view method. Only the worksheet toggle changes caller-owned state, flipping the
 * AppWorkSheet's status after the server confirms; the other actions just forward results.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IAppDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class AppDetailPresenter<T extends IAppDetailView> extends BasePresenter<T> implements IAppDetailPresenter {

    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public AppDetailPresenter(
            APKViewData apkViewData, CompanyViewData companyViewData) {
        super();
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void copyApp(AppDetailData appDetailData) {
        // The copy is named from the source name, a hyphen and the localized copy string. For
        // example, "Sales" becomes "Sales-" followed by that string. mView must be attached at
        // this point because its context supplies the string.
        mApkViewData.copyApp(appDetailData.appId, appDetailData.name + "-" + mView.context().getString(R.string.copy))
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only APIException failures reach the view, because showCopyFailed takes
                        // the typed exception. Any other error is dropped without a view call.
                        if (e instanceof APIException) {
                            mView.showCopyFailed((APIException) e);
                        }
                    }

                    @Override
                    public void onNext(String appId) {
                        // The emitted value is the id of the newly created copy.
                        mView.copyAppResult(appId);
                    }
                });
    }

    @Override
    public void getAppInfo(String appId) {
        mApkViewData.getAppDetail(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppDetailData>() {

                    @Override
                    public void onError(Throwable e) {
                        // A failure renders null, while a null success value renders nothing, so
                        // the view sees null only on error.
                        mView.renderAppDetailData(null);
                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        if (appDetailData != null) {
                            mView.renderAppDetailData(appDetailData);
                        }
                    }
                });
    }

    @Override
    public void addAppApply(String appId) {
        // The apply request goes out with an empty string as its second argument.
        mApkViewData.addAppApply(appId, "")
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        // True shows the success message and false shows the failure message.
                        if (b) {
                            mView.showMsg(R.string.task_apply_success);
                        } else {
                            mView.showMsg(R.string.task_apply_fail);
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

                            // Each company with a matching id opens the dialog. If none match,
                            // nothing is shown.
                            if (company.companyId.equals(companyId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }

    @Override
    public void updateWorkSheetStatus(String appId, AppWorkSheet appWorkSheet) {
        // A status of 1 is sent as 2, and any other value is sent as 1. For example, 2 becomes 1.
        mApkViewData.updateWorkSheetStatus(appId, appWorkSheet.workSheetId, appWorkSheet.status == 1 ? 2 : 1)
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
                    public void onNext(Boolean success) {
                        if (success) {
                            // The same flip is mirrored locally only after success, so the object
                            // handed to the view matches the status that was sent.
                            appWorkSheet.status = appWorkSheet.status == 1 ? 2 : 1;
                            mView.updateAppWorksheetStatusSuccess(appWorkSheet);
                        }
                    }
                });
    }
}
