/*
 * Loads the home app list through the APK view data and passes it to the view via renderData,
 * using the delayed-dialog transformer and the presenter's destroy binding.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.view.ISelectWorkFlowFilterAppView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import rx.Subscriber;

public class SelectWorkFlowFilterAppPresenter<T extends ISelectWorkFlowFilterAppView> extends BasePresenter<T> implements ISelectWorkFlowFilterAppPresenter {

    private final APKViewData mApkViewData;

    public SelectWorkFlowFilterAppPresenter(APKViewData apkViewData) {
        this.mApkViewData = apkViewData;

    }
    @Override
    public void getApps() {
        // commonWithDialogDelay is used here, where the process list presenter uses RxUtil.common.
        mApkViewData.getHomeApps()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppsData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only log an empty debug line; the view gets no callback from this
                        // subscriber.
                        L.d("");
                    }

                    @Override
                    public void onNext(HomeAppsData homeAppsData) {
                        // renderData receives the whole HomeAppsData object as emitted.
                        mView.renderData(homeAppsData);
                    }
                });
    }
}
