/*
 * Drives the workflow inbox and a count of pending workflow items. Message pages come through
 * MessageBasePresenter using getInboxWorkflow, which takes only index and size. getPendingCount is
 * a separate call on WorkflowViewData whose outcome reaches the view through
 * loadPendingCountResult, either as success with the count or as failure with -1. It is on no
 * interface, so callers need the concrete type, which the module factory returns.
 */
package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.message.view.IMessageWorkflowView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

/**
 * Workflow messages have no filter; the list also shows the count of pending workflow items.
 */
public class MessageWorkflowPresenter extends MessageBasePresenter<IMessageWorkflowView, MessageWorkflow> implements IMessageBasePresenter {

    private final WorkflowViewData mWorkflowViewData;

    public MessageWorkflowPresenter(MessageViewData messageViewData, WorkflowViewData workflowViewData, IChatDataSource chatDataSource) {
        super(messageViewData, chatDataSource);
        mWorkflowViewData = workflowViewData;
    }

    /**
     * The workflow request takes no load type, so the list always holds all workflow messages.
     */
    @Override
    protected int getDefaultLoadType() {
        return MessageBase.LoadType.All;
    }

    @Override
    protected String getSessionId() {
        return Session.SystemId.WORKFLOW;
    }

    @Override
    protected Observable<List<MessageWorkflow>> loadMessages(int index, int size) {
        // mLoadType and mIsFavorite are not passed, so setLoadType and setFavorite do not change
        // what this loader fetches.
        return mMessageViewData.getInboxWorkflow(index, size);
    }

    public void getPendingCount() {
        // Uses the async schedulers only, with no loading dialog, unlike the knowledge center and
        // system requests; the subscription is bound to the destroy event.
        mWorkflowViewData.getPendingCount()
                .compose(RxUtil.<Integer>applyAsySchedulers())
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                        // The default error handling still runs before the view is told ok is
                        // false with -1.
                        super.onError(e);
                        mView.loadPendingCountResult(false, -1);
                    }

                    @Override
                    public void onNext(Integer count) {
                        mView.loadPendingCountResult(true, count);
                    }
                });
    }
}
