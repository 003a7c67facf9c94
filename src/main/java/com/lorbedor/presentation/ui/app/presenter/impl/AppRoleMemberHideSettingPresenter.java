/*
 * Handles two app-membership actions: changing the app's member status and leaving the app. A
 * status change reports back through updateStatusResult with the requested status, using the
 * server's boolean on success and false on error. Leaving the app posts a list-refresh event and
 * an exit event carrying the app id on the shared MDEventBus, then closes the view. Only one API
 * error code is surfaced to the user.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventExitApp;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMemberHideSettingView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class AppRoleMemberHideSettingPresenter<T extends IAppRoleMemberHideSettingView> extends BasePresenter<T> implements IAppRoleMemberHideSettingPresenter {

    private final APKViewData mApkViewData;

    public AppRoleMemberHideSettingPresenter(APKViewData apkViewData) {
        super();
        mApkViewData = apkViewData;
    }

    @Override
    public void updateMemberStatus(String appId, final int status) {
        mApkViewData.updateMemberStatus(appId, status)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The requested status is passed back on both the error and the success
                        // path, so the view knows which change the result belongs to.
                        mView.updateStatusResult(false, status);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.updateStatusResult(aBoolean, status);
                    }
                });
    }

    @Override
    public void quitApp(final AppDetailData appDetailData) {
        // The app's projectId is sent together with its appId.
        mApkViewData.quitApp(appDetailData.appId, appDetailData.projectId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException) {
                            APIException apiException = (APIException) e;

                            // Only an APIException whose errorCode is 300008 produces
                            // showDepartQuitError. Other exceptions and other codes make no view
                            // call.
                            if (apiException.errorCode == 300008) {
                                mView.showDepartQuitError();
                            }
                        }
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        // A false result does nothing. On true, both events are posted, refresh
                        // first and exit second, before finishView is called.
                        if (isSuccess) {
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            MDEventBus.getBus().post(new EventExitApp(appDetailData.appId));
                            mView.finishView();
                        }
                    }
                });
    }
}
