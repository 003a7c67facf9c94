/*
 * Fetches the process list for one app within a project and hands the single result object to the
 * view through renderAppProcessData. The request runs through RxUtil.common for the view and is
 * bound to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.view.ISelectWorkFlowAppProcessView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class SelectWorkFlowAppProcessPresenter<T extends ISelectWorkFlowAppProcessView> extends BasePresenter<T> implements ISelectWorkFlowAppProcessPresenter {

    private final WorkflowViewData mWorkFlowViewData;

    public SelectWorkFlowAppProcessPresenter(WorkflowViewData workFlowViewData) {
        mWorkFlowViewData = workFlowViewData;
    }

    @Override
    public void getProcessList(String projectId, String appId) {
        // The view data call takes appId before projectId, the reverse of this method's parameter
        // order.
        mWorkFlowViewData.getAppProcessList(appId, projectId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkFlowProcessOutData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkFlowProcessOutData workFlowProcessOutData) {
                        mView.renderAppProcessData(workFlowProcessOutData);
                    }
                });
    }
}
