/*
 * Reads the home app list through getHomeAppFromLocal and hands it to the view via renderApps.
 * RxUtil.common is composed before the destroy binding, so the request stops with the presenter.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowToDoFilterFirstView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class WorkFlowToDoFilterFirstPresenter<T extends IWorkFlowToDoFilterFirstView> extends BasePresenter<T> implements IWorkFlowToDoFilterFirstPresenter {

    private final WorkflowViewData mWorkFlowViewData;
    private final APKViewData mApkViewData;

    public WorkFlowToDoFilterFirstPresenter(WorkflowViewData workFlowViewData, APKViewData apkViewData) {
        this.mWorkFlowViewData = workFlowViewData;
        this.mApkViewData = apkViewData;
    }

    @Override
    public void getAppAndProcess() {
        // Only the app list is loaded here; the result reaches renderApps as a List of HomeApp.
        mApkViewData.getHomeAppFromLocal()
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<HomeApp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(List<HomeApp> homeApps) {
                        mView.renderApps(homeApps);
                    }
                });
    }

}
