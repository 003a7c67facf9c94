/*
 * Drives the app detail screen's worksheet list: each public method starts one request through
 * APKViewData or CompanyViewData and routes the outcome back to the view held in mView, inherited
 * from BasePresenter. Every request is piped through an RxUtil transformer that takes mView, and
 * then through bindToDestroyEvent(), before subscribing. The view is updated only on a success
 * signal: a true Boolean, a returned object or a non-empty id. quitApp and deleteApp also post
 * EventRefreshAppsList on the MDEventBus before closing the view. Only a few failures reach the
 * view, mostly picked out by an APIException error code.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppWorksheetListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.List;

import rx.Subscriber;

/**
 * Generic over the view type, and implements both presenter interfaces with one set of methods and
 * one view reference.
 */
public class AppWorksheetListPresenter<T extends IAppWorksheetListView> extends BasePresenter<T>
        implements IAppWorksheetListPresenter, IAppGuidePresenter {

    /**
     * Source of every app and worksheet request in this presenter except the company lookup.
     */
    private final APKViewData mApkViewData;
    /**
     * Used only by getCompanyByIdAndShowDialog.
     */
    private final CompanyViewData mCompanyViewData;

    public AppWorksheetListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void updateWorkSheetStatus(String appId, AppWorkSheet appWorkSheet) {
        // Sends the opposite status: a worksheet at status 1 is asked to become 2, and any other
        // value is asked to become 1.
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
                    public void onNext(Boolean aBoolean) {
                        // The local status is flipped only after the server returns true, using
                        // the same expression on the unchanged field, so it ends up equal to the
                        // value that was sent; for example, 1 was sent as 2 and becomes 2 here. On
                        // false, nothing changes and the view is not told.
                        if (aBoolean) {
                            appWorkSheet.status = appWorkSheet.status == 1 ? 2 : 1;
                            mView.updateAppWorksheetStatusSuccess(appWorkSheet);
                        }
                    }
                });
    }

    @Override
    public void addAppApply(String appId) {
        // On true, the view shows the success message and disables the apply action; on false, it
        // shows the failure message. No onError is overridden here, so failures go to
        // SimpleSubscriber.
        mApkViewData.addAppApply(appId, "").compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.showMsg(R.string.task_apply_success);
                            mView.setApplyDisabled();
                        } else {
                            mView.showMsg(R.string.task_apply_fail);
                        }
                    }
                });
    }

    @Override
    public void getAppDetail(String appId) {
        mApkViewData.getAppDetail(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    // hideRefresh runs on both completion and error, so the refresh indicator is
                    // cleared however the request ends.
                    @Override
                    public void onCompleted() {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideRefresh();
                        // Only an APIException brings up the error view; any other failure just
                        // stops the refresh.
                        if (e instanceof APIException) {
                            mView.showErrorView(e);
                        }
                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        mView.renderAppDetail(appDetailData);
                    }
                });

    }

    @Override
    public void addWorkSheet(String appId, String sectionId, String name) {
        // Uses commonWithDialog rather than the Delay variant used by most other calls in this
        // class.
        mApkViewData.addWorkSheet(appId, sectionId, name, "1_worksheet")
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<NewCreateWorkSheet>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // APIException code 300010 leads to the count-error dialog and 9998 to the
                        // company-expired dialog; any other code or exception type shows nothing.
                        if (e instanceof APIException) {
                            if (((APIException) e).errorCode == 300010) {
                                mView.showNumErrorDialog();
                            } else if (((APIException) e).errorCode == 9998) {
                                mView.showCompanyExpiredDialog();
                            }
                        }
                        L.d("");
                    }

                    @Override
                    public void onNext(NewCreateWorkSheet newCreateWorkSheet) {
                        // A null result, or one without a workSheetId, is dropped, so
                        // renderNewCreateWorkSheet always receives an id along with the sectionId
                        // and name passed in.
                        if (newCreateWorkSheet == null || TextUtils.isEmpty(newCreateWorkSheet.workSheetId)) {
                            return;
                        }
                        mView.renderNewCreateWorkSheet(sectionId, newCreateWorkSheet, name);
                    }
                });
    }

    @Override
    public void markApp(AppDetailData appDetailData) {
        // Requests the inverse of the current isMarked flag. appDetailData itself is not changed
        // here, so markAppSuccess is the only signal the view gets that the toggle took effect.
        mApkViewData.markApp(appDetailData.appId, !appDetailData.isMarked, appDetailData.projectId)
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
                        if (aBoolean) {
                            mView.markAppSuccess();
                        }
                    }
                });
    }

    @Override
    public void quitApp(AppDetailData appDetailData) {
        mApkViewData.quitApp(appDetailData.appId, appDetailData.projectId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only code 300008 reaches the view, as showDepartQuitError.
                        if (e instanceof APIException) {
                            if (((APIException) e).errorCode == 300008) {
                                mView.showDepartQuitError();
                            }
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The list-refresh event is posted before finishView closes the screen,
                        // the same order deleteApp uses.
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            mView.finishView();
                        }
                    }
                });
    }

    @Override
    public void getCompanyByIdAndShowDialog(String sourceCompanyId) {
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
                        // Every company whose companyId equals sourceCompanyId opens the dialog,
                        // so duplicate ids open it more than once, and no match or an empty list
                        // shows nothing.
                        for (Company company : companies) {
                            if (company.companyId.equals(sourceCompanyId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }

    @Override
    public void copyApp(AppDetailData appDetailData) {
        // The copy's name is the current name, a hyphen and the localized R.string.copy text; for
        // example, a name of Sales becomes "Sales-" followed by that text.
        mApkViewData.copyApp(appDetailData.appId, appDetailData.name + "-" + mView.context().getString(R.string.copy))
                        .compose(RxUtil.commonWithDialog(mView))
                        .compose(bindToDestroyEvent())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {}

                            @Override
                            public void onError(Throwable e) {
                                // Only APIException failures are handed to showCopyFailed.
                                if (e instanceof APIException) {
                                    mView.showCopyFailed((APIException) e);
                                }
                            }

                            @Override
                            public void onNext(String string) {
                                // The returned String is passed to copyAppResult as it is, with no
                                // empty check.
                                mView.copyAppResult(string);
                            }
                        });
    }

    @Override
    public void deleteApp(String appId, String companyId) {
        // Same refresh-then-finish sequence as quitApp, but no onError is overridden here.
        mApkViewData.deleteApp(appId, companyId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            mView.finishView();
                        }
                    }
                });
    }
}
