/*
 * Asks WorkflowViewData for the workflow to-do counts and passes each non-null result to the
 * view's renderUnreadCount. The request stream is composed with the presenter's bindToDestroyEvent
 * transformer and then with RxUtil.applyAsySchedulers before it is subscribed. A call to
 * getWorkFlowToDoCount starts one new subscription.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Presenter for the to-do page of the workflows: loads how many items wait in each list.
 */
public class NewWorkFlowToDoActivityPresenter<T extends INewWorkFlowToDoView> extends BasePresenter<T> implements INewWorkFlowToDoActivityPresenter {

    private final WorkflowViewData mWorkflowViewData;

    public NewWorkFlowToDoActivityPresenter(WorkflowViewData workflowViewData) {
        mWorkflowViewData = workflowViewData;
    }

    @Override
    public void getWorkFlowToDoCount() {
        // The destroy binding is applied before the scheduler transformer, so it wraps the stream
        // that comes straight from the view data.
        mWorkflowViewData.getWorkFlowNewToDoCount()
                .compose(this.<WorkFlowUnreadCount>bindToDestroyEvent())
                .compose(RxUtil.<WorkFlowUnreadCount>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkFlowUnreadCount>() {
                    @Override
                    public void onNext(WorkFlowUnreadCount workFlowUnreadCount) {
                        // A null count is skipped, so the view is never handed null and keeps
                        // whatever counts it showed before.
                        if (workFlowUnreadCount != null) {
                            mView.renderUnreadCount(workFlowUnreadCount);
                        }
                    }
                });
    }
}
