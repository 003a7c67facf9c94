/*
 * Backs a settings screen that toggles an app worksheet's status and reloads the app's detail. The
 * toggle sends the flipped status first. Only after the server reports success does it mirror the
 * flip onto the caller's AppWorkSheet and hand that same object to the view. Loading the detail
 * renders each emitted AppDetailData and clears the refresh indicator.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.view.IAppBottomGuideStyleMoreSettingView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class AppBottomGuideStyleMoreSettingPresenter<T extends IAppBottomGuideStyleMoreSettingView> extends BasePresenter<T> implements IAppBottomGuideStyleMoreSettingPresenter {

    private final APKViewData mApkViewData;

    public AppBottomGuideStyleMoreSettingPresenter(APKViewData apkViewData) {
        super();
        mApkViewData = apkViewData;
    }

    @Override
    public void updateWorkSheetStatus(String appId, AppWorkSheet appWorkSheet) {
        // The status flips between 1 and 2. A status of 1 is sent as 2, while 2 or any other
        // value, such as 0, is sent as 1.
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
                        // The same expression is applied to the still-unchanged local status, so
                        // it yields the value that was sent. A false result or an error leaves the
                        // worksheet as it was.
                        if (success) {
                            appWorkSheet.status = appWorkSheet.status == 1 ? 2 : 1;
                            mView.updateAppWorksheetStatusSuccess(appWorkSheet);
                        }
                    }
                });
    }

    @Override
    public void getAppInfo(String appId) {
        mApkViewData.getAppDetail(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {

                    @Override
                    public void onCompleted() {
                        // Refresh is hidden on completion and on error.
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        // Each emitted detail is rendered before onCompleted clears the refresh
                        // indicator.
                        mView.renderAppDetailData(appDetailData);
                    }
                });
    }
}
