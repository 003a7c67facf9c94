/*
 * Loads one reply for a reply dialog from either of two sources, and looks up a knowledge node for
 * the same dialog. A post reply comes from PostViewData already as a PostReplyVM. A discussion is
 * fetched from DiscussionViewData and turned into a DiscussionVM by VMUtil.toVM. Both then go
 * through the shared ReplySubscriber, which works only with the IReply interface. Node lookups use
 * TaskViewData and the dialog loading of RxUtil.commonWithDialog instead of the progress bar, and
 * every request is bound to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICommentReplyDialogView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Loads one reply, either from a post or from a discussion, and hands it to the dialog; the
 * dialog's progress bar is hidden whichever way the request ends.
 */
public class CommentReplyDialogPresenter<T extends ICommentReplyDialogView> extends BasePresenter<T> implements ICommentReplyDialogPresenter {
    private final WorksheetViewData mWorksheetViewData;
    private final DiscussionViewData mDiscussionViewData;
    /**
     * Used only for the node lookup in getUserRootExist.
     */
    private final TaskViewData mTaskViewData;
    private final PostViewData mPostViewData;

    public CommentReplyDialogPresenter(WorksheetViewData worksheetViewData, DiscussionViewData discussionViewData, TaskViewData taskViewData, PostViewData postViewData) {
        mWorksheetViewData = worksheetViewData;
        mDiscussionViewData = discussionViewData;
        mTaskViewData = taskViewData;
        mPostViewData = postViewData;
    }

    @Override
    public void getPostReplyMessage(String postId, String replyId) {
        // This observable already emits PostReplyVM, so unlike the discussion path it needs no
        // conversion step before ReplySubscriber.
        mPostViewData.getPostReplyMessage(replyId, postId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new ReplySubscriber<PostReplyVM>());
    }

    @Override
    public void getReplyDiscussionDetail(String discussionId, int sourceType) {
        // toVM comes first so that the destroy binding, the scheduling and ReplySubscriber all see
        // a DiscussionVM, which ReplySubscriber's bound requires to be an IReply.
        mDiscussionViewData.getDiscussion(discussionId, sourceType)
                .compose(VMUtil.toVM(DiscussionVM.class))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new ReplySubscriber<DiscussionVM>());
    }

    @Override
    public void getUserRootExist(String nodeId) {
        // This request shows its own dialog through commonWithDialog and has no onError of its
        // own, so failures are left to that transformer and to SimpleSubscriber.
        mTaskViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only a node shared with the current user (visible type 4) can be opened.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            // Any other visibility type ends with a no-permission message, and the
                            // node is not passed to the view.
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

    /**
     * A non-static inner class, so it can reach mView; each request creates its own instance, and
     * it accepts any reply type that implements IReply.
     */
    private class ReplySubscriber<R extends IReply> extends SimpleSubscriber<R> {
        @Override
        public void onNext(R reply) {
            // The bar is hidden first, so it is already gone when renderData runs.
            mView.hideLoadingPb();
            mView.renderData(reply);
        }

        @Override
        public void onError(Throwable e) {
            // super.onError runs first so that SimpleSubscriber's own error handling is kept; then
            // the dialog clears its progress bar and shows the error.
            super.onError(e);
            mView.hideLoadingPb();
            mView.showError(e);
        }
    }
}
