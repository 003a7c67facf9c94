/*
 * Loads one workflow item's details and sends the user's actions on it: transfer, forward, pass,
 * vote, sign, field submission and revote. Each call goes to the workflow view data with the same
 * id and workId pair and reports the boolean outcome through a matching result method on the view.
 * The detail load uses a loading view and shows API errors in an error view. Every action instead
 * uses the loadingCancelDialog transformer and hides that dialog itself when the call fails.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowDetailInfoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class WorkflowDetailPresenter<T extends IWorkflowDetailInfoView> extends BasePresenter<T> implements IWorkflowDetailPresenter {

    /**
     * Single source for all detail and action calls, set once in the constructor.
     */
    private WorkflowViewData mWorkflowViewData;

    public WorkflowDetailPresenter(WorkflowViewData workflowViewData) {
        this.mWorkflowViewData = workflowViewData;
    }

    @Override
    public void getDetailInfo(String id, String workId) {
        // The unnamed string resource is passed into the view data call along with the ids. The
        // chain is bound to the destroy event before the async scheduler, loading view and error
        // transformers are applied.
        mWorkflowViewData.getDetailInfo(id, workId, getString(com.lorbedor.R.string.unnamed))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<NewWorkflowDetailInfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException reaches showErrorView; other errors cause no view
                        // call from this subscriber.
                        if (e instanceof APIException) {
                            mView.showErrorView((APIException) e);
                        }
                    }

                    @Override
                    public void onNext(NewWorkflowDetailInfoEntity infoEntity) {
                        mView.renderInfo(infoEntity);
                    }
                });
    }

    @Override
    public void transfer(String id, String workId, String forwardAccountId, String opinion) {
        // Same chain as every action below: async schedulers first, then the loading dialog, then
        // the error transformer.
        mWorkflowViewData.transfer(id, workId, forwardAccountId, opinion)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The boolean goes to the view unchanged, so false results are rendered as
                        // well as true ones.
                        mView.showTransferResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the SimpleSubscriber handling first; the dialog is
                        // then hidden so a failed call closes it too.
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void forward(String id, String workId, String forwardAccountId, String opinion) {
        mWorkflowViewData.forward(id, workId, forwardAccountId, opinion)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Forward has its own view callback, showForwardResult, separate from the
                        // transfer one.
                        mView.showForwardResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void pass(String id, String workId, String filedJson, String opinion) {
        // Null, empty or "[]" field JSON is sent as null; e.g. "[]" becomes null while "[{...}]"
        // passes through unchanged.
        mWorkflowViewData.pass(id, workId, TextUtils.isEmpty(filedJson) || TextUtils.equals("[]",filedJson) ? null : filedJson, opinion)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showPassResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void vote(String id, String workId, String opinion, WorkflowFlowNodeEntity entity) {
        // The selected node entity is passed as is; this presenter does not check it for null.
        mWorkflowViewData.vote(id, workId, opinion, entity)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showVoteResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void sign(String id, String workId, String forwardAccountId, boolean before, String filedJson, String opinion) {
        // Unlike pass, filedJson reaches the view data unchanged, so "[]" is sent as given.
        mWorkflowViewData.sign(id, workId, forwardAccountId, before, filedJson, opinion)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showSignResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void submitFiled(String id, String workId, String filed) {
        // The field JSON is forwarded without the empty-array check that pass applies.
        mWorkflowViewData.submitFiled(id, workId, filed)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showSubmitResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void revote(String id, String workId) {
        // revote reports through showRevokeResult, and only the id pair is sent.
        mWorkflowViewData.revote(id, workId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showRevokeResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }
}
